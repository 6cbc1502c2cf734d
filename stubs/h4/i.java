// Stand-in for Material's obfuscated NavigationBarView.OnItemSelectedListener; its one handler (HomeActivity's) is inlined in HolderWrapper kind 25.
package h4;

public interface i {
}
