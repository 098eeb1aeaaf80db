/*
 * Stops System.exit during tests by refusing only the exit check and recording the request in a
 * system property.
 */
package com.drateren.newmtrader.host;

/**
 * The SecurityManager behind AppHost.trapExit: it allows everything but System.exit, which it
 * turns into an exception. AppHost loads it through the system class loader rather than
 * Robolectric's sandbox loader: a check on another thread (the crash reporter's upload thread
 * opening a jar) must not wait for the sandbox loader's lock while the main thread, holding that
 * lock, waits for the same jar.
 */
@SuppressWarnings("removal")
public class ExitTrap extends SecurityManager {
    /** A system property, which both class loaders see: set once the app asked to exit. */
    static final String EXIT_REQUESTED = "apphost.exitRequested";

    /**
     * Left empty so that every other permission check passes and installing the manager blocks
     * nothing but exit.
     */
    @Override
    public void checkPermission(java.security.Permission perm) {
    }

    @Override
    public void checkPermission(java.security.Permission perm, Object context) {
    }

    @Override
    public void checkExit(int status) {
        // Recorded before the throw, since the throw ends the call.
        System.setProperty(EXIT_REQUESTED, "true");
        // The exception propagates out of System.exit, so the caller gets it instead of the JVM
        // halting.
        throw new SecurityException("the app asked to exit with " + status);
    }
}
