/*
 * Base for report policies, which are compared by the integer from getPriority.
 */
package app.analytics2;

/** A report policy; a higher priority wins. */
public abstract class BasePolicy {

    public abstract int getPriority();
}
