/*
 * Lists the two guest states passed to notifyGuestStateChanged.
 */
package com.caldanor.baron.vmtools.commons;

public enum VMState {
    SHUTDOWN,BOOTING
}
