/*
 * A final BasePolicy whose getPriority always returns 1.
 */
package app.analytics2;

public final class DefaultPolicy extends BasePolicy {

	@Override
	public final int getPriority() {
		return 1;
	}

}
