package container;

/** What a component's factory receives when it builds an instance. */
public interface ComponentContainer {
}
