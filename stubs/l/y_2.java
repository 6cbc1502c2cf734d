// Stand-in for appcompat's obfuscated MenuPresenter.Callback; members used by the first commit only.
package l;

public interface y_2 {
    void b(m_2 menu, boolean allMenusAreClosing);

    boolean k(m_2 subMenu);
}
