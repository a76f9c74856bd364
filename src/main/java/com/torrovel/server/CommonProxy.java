/*
 * Default proxy whose renderer hook does nothing; the client proxy overrides it.
 */
package com.torrovel.server;

public class CommonProxy {

    public void registerRenderers() {
    }
}
