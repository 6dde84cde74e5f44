/*
 * Declares host-side calls: guest state-change notification and tools version lookup.
 */
package com.caldanor.baron.vmtools.commons;

import com.caldanor.baron.exceptions.ToolsException;

public interface VMHostService {
    public void notifyGuestStateChanged(String guestId,VMState state);
    public String getVMToolsVersion()throws ToolsException;

}
