/*
 * Component factory whose create ignores the container and returns the object given to the
 * constructor, the same reference on every call.
 */
package dependency.graph;

import container.ComponentContainer;

// Factory that always returns the same instance.
public final class ConstantProvider implements ComponentFactory {
    public final Object value;

    public ConstantProvider(Object value) {
        this.value = value;
    }

    @Override
    public Object create(ComponentContainer container) {
        return value;
    }
}
