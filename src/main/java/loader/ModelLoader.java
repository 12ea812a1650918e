/*
 * Adds a release flag shared by all loaders and a semaphore that starts with zero permits, so
 * acquire blocks until a permit is released.
 */
package loader;

import common.RefCountedLoader;

import java.util.concurrent.Semaphore;

/** A model loader; its synchronizer gets a permit when the loader is released. */
public class ModelLoader extends RefCountedLoader {
    public static volatile boolean released;

    public final Semaphore synchronizer = new Semaphore(0);
}
