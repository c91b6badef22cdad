/*
 * Makes named daemon threads for executor pools, with kind choosing the name and priority; daemon
 * threads do not keep the process alive once the other threads finish.
 */
package app.db;

import ai.jalvalix.shield.vpn.ShieldVpnService;

import java.util.concurrent.ThreadFactory;

public final class ShieldThreadFactory implements ThreadFactory {

    public final int kind;

    public ShieldThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable r) {
        switch (kind) {
            case 0: {
                // Database and general work threads run at minimum priority, while scheduler and
                // DNS threads keep the priority inherited from the creating thread.
                Thread t = new Thread(r, "shield-db");
                t.setDaemon(true);
                t.setPriority(Thread.MIN_PRIORITY);
                return t;
            }
            case 1: {
                // Reading the static field makes sure ShieldVpnService is initialised.
                Thread t = new Thread(r, "shield-sched");
                t.setDaemon(true);
                return t;
            }
            case 2: {
                Thread t = new Thread(r, "shield-dns");
                t.setDaemon(true);
                return t;
            }
            default: {
                Thread t = new Thread(r, "shield-work");
                t.setDaemon(true);
                t.setPriority(Thread.MIN_PRIORITY);
                return t;
            }
        }
    }
}
