/*
 * Holds one shared ComponentHolder, built once at class load, whose second field is an empty
 * string.
 */
package app.defaults;

import app.analytics2.ComponentHolder;

public abstract class DefaultConfig {

	public static final ComponentHolder defaultConfig;
	
	static {
		ComponentHolder pair = new ComponentHolder(20, false);
		pair.second = "";
		defaultConfig = pair;
	}
}
