/*
 * Exposes VM lifecycle, devices, snapshots, migration and lookups over the VMRestService proxy,
 * returning typed results instead of reply strings. Each method makes one proxy call, hands the
 * reply to fromXML together with Result and the expected element class, and raises
 * IVirtualException with the reply's error message when one is present. Otherwise, methods that
 * return a value pick a fallback by return type: list lookups give a new empty list, single VM
 * lookups give null, runtime info gives a new VMRuntimeInfo, the console call gives an empty
 * String and task operations give a TaskIntermediateResult built from "0". When data is present,
 * single-value methods take only its first element.
 */
package com.caldanor.baron.client.impl;

import com.caldanor.baron.client.VMService;
import com.caldanor.baron.client.rest.VMRestService;
import com.caldanor.baron.client.support.IVirtualException;
import com.caldanor.baron.common.util.FormatUtil;
import com.caldanor.baron.core.task.TaskIntermediateResult;
import com.caldanor.baron.dto.CustomVM;
import com.caldanor.baron.framework.result.Result;
import com.caldanor.baron.pojo.Host;
import com.caldanor.baron.pojo.VM;
import com.caldanor.baron.pojo.VMConfigInfo;
import com.caldanor.baron.pojo.VMRuntimeInfo;
import com.caldanor.baron.pojo.VMSnapshot;
import com.caldanor.baron.pojo.VNic;
import com.caldanor.baron.pojo.VirtualDisk;

import java.util.ArrayList;
import java.util.List;

import org.jboss.resteasy.client.ProxyFactory;

/**
 * VM client. Every call sends the token first; objects go out as JSON and the reply is read as XML.
 */
public class VMServiceImpl implements VMService {

	/**
	 * Session token from the constructor; the class never reassigns it.
	 */
	private String token = "";
	/**
	 * Proxy created once per instance and shared by all methods; each call on it is a separate
	 * HTTP request.
	 */
	private VMRestService client;

	/**
	 * Binds the proxy to the base url given here; the url and token are stored as given and are
	 * not validated.
	 */
	public VMServiceImpl(String url, String token){
		client = ProxyFactory.create(VMRestService.class, url);
		this.token = token;
	}

	/**
	 * Cluster-scoped VM list: the cluster name follows the token, and the data list is returned as
	 * fromXML built it, or a new empty list when it is absent.
	 */
	@Override
	public List<VM> getVMsInCluster(String clusterName) {
		String str = client.getVMsInCluster(token, clusterName);
		Result<VM> result = (Result<VM>) FormatUtil.fromXML(str, new Class[]{Result.class, VM.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null){
			return result.getData();
		}else{
			return new ArrayList<VM>();
		}
	}

	/**
	 * Same handling as getVMsInCluster, without a cluster argument.
	 */
	@Override
	public List<VM> getAllVMs() {
		String str = client.getAllVMs(token);
		Result<VM> result = (Result<VM>) FormatUtil.fromXML(str, new Class[]{Result.class, VM.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null){
			return result.getData();
		}else{
			return new ArrayList<VM>();
		}
	}

	/**
	 * Reads the reply with CustomVM, not VM, as the element class; since the cast is unchecked, a
	 * mismatched class would only fail later, when elements are used as CustomVM.
	 */
	@Override
	public List<CustomVM> getAllCustomVMs() {
		String str = client.getAllCustomVMs(token);
		Result<CustomVM> result = (Result<CustomVM>) FormatUtil.fromXML(str, new Class[]{Result.class, CustomVM.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null){
			return result.getData();
		}else{
			return new ArrayList<CustomVM>();
		}
	}

	/**
	 * The VM configuration is converted to JSON and sent after the cluster name; the creation
	 * comes back as a task result.
	 */
	@Override
	public TaskIntermediateResult createVMByIso(String clusterName, VMConfigInfo vmConfig) {
		String configStr = FormatUtil.toJson(vmConfig);
		String str = client.createVMByIso(token, clusterName, configStr);
		// The Class array names Result and the element class for fromXML; the cast to
		// Result<TaskIntermediateResult<String>> is unchecked and is never verified at runtime.
		Result<TaskIntermediateResult<String>> result = (Result<TaskIntermediateResult<String>>) FormatUtil.fromXML(str, new Class[]{Result.class, TaskIntermediateResult.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null){
			return result.getData().get(0);
		}else{
			return new TaskIntermediateResult<String>("0");
		}
	}

	/**
	 * Returns only the task result from the reply; the VM's new state has to be read separately,
	 * for example with getVMRuntimeInfo.
	 */
	@Override
	public TaskIntermediateResult powerOnVM(String vmName) {
		String str = client.powerOnVM(token, vmName);
		Result<TaskIntermediateResult<String>> result = (Result<TaskIntermediateResult<String>>) FormatUtil.fromXML(str, new Class[]{Result.class, TaskIntermediateResult.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null){
			return result.getData().get(0);
		}else{
			return new TaskIntermediateResult<String>("0");
		}
	}

	/**
	 * Same shape as powerOnVM; the vmName goes after the token.
	 */
	@Override
	public TaskIntermediateResult powerOffVM(String vmName) {
		String str = client.powerOffVM(token, vmName);
		Result<TaskIntermediateResult<String>> result = (Result<TaskIntermediateResult<String>>) FormatUtil.fromXML(str, new Class[]{Result.class, TaskIntermediateResult.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null){
			return result.getData().get(0);
		}else{
			return new TaskIntermediateResult<String>("0");
		}
	}

	/**
	 * restartVM, pauseVM and resumeVM below repeat the powerOnVM handling, each with a different
	 * proxy call.
	 */
	@Override
	public TaskIntermediateResult restartVM(String vmName) {
		String str = client.restartVM(token, vmName);
		Result<TaskIntermediateResult<String>> result = (Result<TaskIntermediateResult<String>>) FormatUtil.fromXML(str, new Class[]{Result.class, TaskIntermediateResult.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null){
			return result.getData().get(0);
		}else{
			return new TaskIntermediateResult<String>("0");
		}
	}

	/**
	 * Pairs with resumeVM; both send just the token and the VM name.
	 */
	@Override
	public TaskIntermediateResult pauseVM(String vmName) {
		String str = client.pauseVM(token, vmName);
		Result<TaskIntermediateResult<String>> result = (Result<TaskIntermediateResult<String>>) FormatUtil.fromXML(str, new Class[]{Result.class, TaskIntermediateResult.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null){
			return result.getData().get(0);
		}else{
			return new TaskIntermediateResult<String>("0");
		}
	}

	@Override
	public TaskIntermediateResult resumeVM(String vmName) {
		String str = client.resumeVM(token, vmName);
		Result<TaskIntermediateResult<String>> result = (Result<TaskIntermediateResult<String>>) FormatUtil.fromXML(str, new Class[]{Result.class, TaskIntermediateResult.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null){
			return result.getData().get(0);
		}else{
			return new TaskIntermediateResult<String>("0");
		}
	}

	/**
	 * Deletion by VM name; a reply whose data list is present but empty makes get(0) throw
	 * IndexOutOfBoundsException.
	 */
	@Override
	public TaskIntermediateResult deleteVM(String vmName) {
		String str = client.deleteVM(token, vmName);
		Result<TaskIntermediateResult<String>> result = (Result<TaskIntermediateResult<String>>) FormatUtil.fromXML(str, new Class[]{Result.class, TaskIntermediateResult.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null){
			return result.getData().get(0);
		}else{
			return new TaskIntermediateResult<String>("0");
		}
	}

	/**
	 * The only payload besides the token is the VMConfigInfo as JSON, so whatever selects the VM
	 * has to travel inside it.
	 */
	@Override
	public TaskIntermediateResult modifyVM(VMConfigInfo vmConfig) {
		String configStr = FormatUtil.toJson(vmConfig);
		String str = client.modifyVM(token, configStr);
		Result<TaskIntermediateResult<String>> result = (Result<TaskIntermediateResult<String>>) FormatUtil.fromXML(str, new Class[]{Result.class, TaskIntermediateResult.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null){
			return result.getData().get(0);
		}else{
			return new TaskIntermediateResult<String>("0");
		}
	}

	/**
	 * Sends the VM name and the path string unchanged, in that order.
	 */
	@Override
	public TaskIntermediateResult copyVM(String vmName, String path) {
		String str = client.copyVM(token, vmName, path);
		Result<TaskIntermediateResult<String>> result = (Result<TaskIntermediateResult<String>>) FormatUtil.fromXML(str, new Class[]{Result.class, TaskIntermediateResult.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null){
			return result.getData().get(0);
		}else{
			return new TaskIntermediateResult<String>("0");
		}
	}

	/**
	 * templateName precedes newVMName both here and in the proxy call.
	 */
	@Override
	public TaskIntermediateResult createVMByTemplate(String templateName, String newVMName) {
		String str = client.createVMByTemplate(token, templateName, newVMName);
		Result<TaskIntermediateResult<String>> result = (Result<TaskIntermediateResult<String>>) FormatUtil.fromXML(str, new Class[]{Result.class, TaskIntermediateResult.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null){
			return result.getData().get(0);
		}else{
			return new TaskIntermediateResult<String>("0");
		}
	}

	/**
	 * count is passed as an int with no range check here, so zero or negative values go to the
	 * server as they are; only the first task result of the reply is returned, even if the reply
	 * lists more.
	 */
	@Override
	public TaskIntermediateResult batchCreateVMByTemplate(String templateName, String namePrefix, int count) {
		String str = client.batchCreateVMByTemplate(token, templateName, namePrefix, count);
		Result<TaskIntermediateResult<String>> result = (Result<TaskIntermediateResult<String>>) FormatUtil.fromXML(str, new Class[]{Result.class, TaskIntermediateResult.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null){
			return result.getData().get(0);
		}else{
			return new TaskIntermediateResult<String>("0");
		}
	}

	/**
	 * Lists hosts for the named VM, read with Host as the element class; a Host from this list can
	 * be passed to migrateVM.
	 */
	@Override
	public List<Host> getHostsMovedIn(String vmName) {
		String str = client.getHostsMovedIn(token, vmName);
		Result<Host> result = (Result<Host>) FormatUtil.fromXML(str, new Class[]{Result.class, Host.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null){
			return result.getData();
		}else{
			return new ArrayList<Host>();
		}
	}

	/**
	 * The target Host is converted to JSON and sent after the VM name.
	 */
	@Override
	public TaskIntermediateResult migrateVM(String vmName, Host host) {
		String hostStr = FormatUtil.toJson(host);
		String str = client.migrateVM(token, vmName, hostStr);
		Result<TaskIntermediateResult<String>> result = (Result<TaskIntermediateResult<String>>) FormatUtil.fromXML(str, new Class[]{Result.class, TaskIntermediateResult.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null){
			return result.getData().get(0);
		}else{
			return new TaskIntermediateResult<String>("0");
		}
	}

	/**
	 * Lookup by vmName; getVMInfoByName below does the same by custom name. Returns null when the
	 * reply has no data.
	 */
	@Override
	public VM getVMInfo(String vmName) {
		String str = client.getVMInfo(token, vmName);
		Result<VM> result = (Result<VM>) FormatUtil.fromXML(str, new Class[]{Result.class, VM.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null){
			return result.getData().get(0);
		}else{
			return null;
		}
	}

	/**
	 * Routed to getVMInfoByName on the proxy, with the custom name after the token.
	 */
	@Override
	public VM getVMInfoByName(String customVMName) {
		String str = client.getVMInfoByName(token, customVMName);
		Result<VM> result = (Result<VM>) FormatUtil.fromXML(str, new Class[]{Result.class, VM.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null){
			return result.getData().get(0);
		}else{
			return null;
		}
	}

	/**
	 * Unlike the VM lookups, a reply without data gives a new VMRuntimeInfo rather than null, so
	 * callers can read fields without a null check on the object.
	 */
	@Override
	public VMRuntimeInfo getVMRuntimeInfo(String vmName) {
		String str = client.getVMRuntimeInfo(token, vmName);
		Result<VMRuntimeInfo> result = (Result<VMRuntimeInfo>) FormatUtil.fromXML(str, new Class[]{Result.class, VMRuntimeInfo.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null){
			return result.getData().get(0);
		}else{
			return new VMRuntimeInfo();
		}
	}

	/**
	 * Returns the first String of the reply data, or a new empty String when there is none.
	 */
	@Override
	public String openVncConsole(String vmName) {
		String str = client.openVncConsole(token, vmName);
		Result<String> result = (Result<String>) FormatUtil.fromXML(str, new Class[]{Result.class, String.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null){
			return result.getData().get(0);
		}else{
			return new String();
		}
	}

	/**
	 * Parameter order flips here: the method takes the backing info first but the proxy gets
	 * vmName first, e.g. attachCdrom("disk.iso", "vm1") sends token, "vm1", "disk.iso".
	 */
	@Override
	public TaskIntermediateResult attachCdrom(String cdromBackingInfo, String vmName) {
		String str = client.attachCdrom(token, vmName, cdromBackingInfo);
		Result<TaskIntermediateResult<String>> result = (Result<TaskIntermediateResult<String>>) FormatUtil.fromXML(str, new Class[]{Result.class, TaskIntermediateResult.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null){
			return result.getData().get(0);
		}else{
			return new TaskIntermediateResult<String>("0");
		}
	}

	/**
	 * Only the VM name is sent, so no specific CD-ROM device is chosen on this side.
	 */
	@Override
	public TaskIntermediateResult detachCdrom(String vmName) {
		String str = client.detachCdrom(token, vmName);
		Result<TaskIntermediateResult<String>> result = (Result<TaskIntermediateResult<String>>) FormatUtil.fromXML(str, new Class[]{Result.class, TaskIntermediateResult.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null){
			return result.getData().get(0);
		}else{
			return new TaskIntermediateResult<String>("0");
		}
	}

	/**
	 * The disk description goes out as JSON after the VM name; hotResizeDisk sends its disk the
	 * same way.
	 */
	@Override
	public TaskIntermediateResult hotAddDisk(String vmName, VirtualDisk disk) {
		String diskStr = FormatUtil.toJson(disk);
		String str = client.hotAddDisk(token, vmName, diskStr);
		Result<TaskIntermediateResult<String>> result = (Result<TaskIntermediateResult<String>>) FormatUtil.fromXML(str, new Class[]{Result.class, TaskIntermediateResult.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null){
			return result.getData().get(0);
		}else{
			return new TaskIntermediateResult<String>("0");
		}
	}

	/**
	 * Calls configDirectNetVNic on the proxy; like modifyVM, it sends only the configuration as
	 * JSON.
	 */
	@Override
	public TaskIntermediateResult configDirectNetVNicForVM(VMConfigInfo vmConfig) {
		String configStr = FormatUtil.toJson(vmConfig);
		String str = client.configDirectNetVNic(token, configStr);
		Result<TaskIntermediateResult<String>> result = (Result<TaskIntermediateResult<String>>) FormatUtil.fromXML(str, new Class[]{Result.class, TaskIntermediateResult.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null){
			return result.getData().get(0);
		}else{
			return new TaskIntermediateResult<String>("0");
		}
	}

	/**
	 * The USB device is named by usbId, which is sent after the VM name.
	 */
	@Override
	public TaskIntermediateResult attachUsb(String vmName, String usbId) {
		String str = client.attachUsb(token, vmName, usbId);
		Result<TaskIntermediateResult<String>> result = (Result<TaskIntermediateResult<String>>) FormatUtil.fromXML(str, new Class[]{Result.class, TaskIntermediateResult.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null){
			return result.getData().get(0);
		}else{
			return new TaskIntermediateResult<String>("0");
		}
	}

	/**
	 * Takes vmId rather than a VM name, and no usbId, so the device to detach is not chosen on
	 * this side.
	 */
	@Override
	public TaskIntermediateResult detachUsb(String vmId) {
		String str = client.detachUsb(token, vmId);
		Result<TaskIntermediateResult<String>> result = (Result<TaskIntermediateResult<String>>) FormatUtil.fromXML(str, new Class[]{Result.class, TaskIntermediateResult.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null){
			return result.getData().get(0);
		}else{
			return new TaskIntermediateResult<String>("0");
		}
	}

	/**
	 * Applies one enableHA flag to all VM ids in the array; the array and the boolean go to the
	 * proxy without JSON conversion.
	 */
	@Override
	public TaskIntermediateResult configHA(String[] vmIds, boolean enableHA) {
		String str = client.configHA(token, vmIds, enableHA);
		Result<TaskIntermediateResult<String>> result = (Result<TaskIntermediateResult<String>>) FormatUtil.fromXML(str, new Class[]{Result.class, TaskIntermediateResult.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null){
			return result.getData().get(0);
		}else{
			return new TaskIntermediateResult<String>("0");
		}
	}

	/**
	 * The snapshot object is sent as JSON; revert and delete below name the snapshot by a string
	 * instead.
	 */
	@Override
	public TaskIntermediateResult createSnapshot(String vmName, VMSnapshot snapshot) {
		String snapshotStr = FormatUtil.toJson(snapshot);
		String str = client.createSnapshot(token, vmName, snapshotStr);
		Result<TaskIntermediateResult<String>> result = (Result<TaskIntermediateResult<String>>) FormatUtil.fromXML(str, new Class[]{Result.class, TaskIntermediateResult.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null){
			return result.getData().get(0);
		}else{
			return new TaskIntermediateResult<String>("0");
		}
	}

	/**
	 * VM name first, then snapshot name; the revert is reported as a task, not as VM data.
	 */
	@Override
	public TaskIntermediateResult revertToSnapshot(String vmName, String snapshotName) {
		String str = client.revertToSnapshot(token, vmName, snapshotName);
		Result<TaskIntermediateResult<String>> result = (Result<TaskIntermediateResult<String>>) FormatUtil.fromXML(str, new Class[]{Result.class, TaskIntermediateResult.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null){
			return result.getData().get(0);
		}else{
			return new TaskIntermediateResult<String>("0");
		}
	}

	/**
	 * Same arguments as revertToSnapshot; the removal is reported as a task.
	 */
	@Override
	public TaskIntermediateResult deleteSnapshot(String vmName, String snapshotName) {
		String str = client.deleteSnapshot(token, vmName, snapshotName);
		Result<TaskIntermediateResult<String>> result = (Result<TaskIntermediateResult<String>>) FormatUtil.fromXML(str, new Class[]{Result.class, TaskIntermediateResult.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null){
			return result.getData().get(0);
		}else{
			return new TaskIntermediateResult<String>("0");
		}
	}

	/**
	 * Routed to getSnapshots on the proxy; snapshots come back as VMSnapshot elements, or an empty
	 * list when there are none.
	 */
	@Override
	public List<VMSnapshot> getSnapshotsOfVM(String vmName) {
		String str = client.getSnapshots(token, vmName);
		Result<VMSnapshot> result = (Result<VMSnapshot>) FormatUtil.fromXML(str, new Class[]{Result.class, VMSnapshot.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null){
			return result.getData();
		}else{
			return new ArrayList<VMSnapshot>();
		}
	}

	/**
	 * The new VNic is sent as JSON after the VM name.
	 */
	@Override
	public TaskIntermediateResult hotAddVNic(String vmName, VNic vnic) {
		String vnicStr = FormatUtil.toJson(vnic);
		String str = client.hotAddVNic(token, vmName, vnicStr);
		Result<TaskIntermediateResult<String>> result = (Result<TaskIntermediateResult<String>>) FormatUtil.fromXML(str, new Class[]{Result.class, TaskIntermediateResult.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null){
			return result.getData().get(0);
		}else{
			return new TaskIntermediateResult<String>("0");
		}
	}

	/**
	 * Uses the same JSON disk form as hotAddDisk, so the change to apply travels inside the
	 * VirtualDisk object.
	 */
	@Override
	public TaskIntermediateResult hotResizeDisk(String vmName, VirtualDisk disk) {
		String diskStr = FormatUtil.toJson(disk);
		String str = client.hotResizeDisk(token, vmName, diskStr);
		Result<TaskIntermediateResult<String>> result = (Result<TaskIntermediateResult<String>>) FormatUtil.fromXML(str, new Class[]{Result.class, TaskIntermediateResult.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null){
			return result.getData().get(0);
		}else{
			return new TaskIntermediateResult<String>("0");
		}
	}

	/**
	 * A separate proxy call from powerOffVM; the reply handling is identical.
	 */
	@Override
	public TaskIntermediateResult shutdownVM(String vmName) {
		String str = client.shutdownVM(token, vmName);
		Result<TaskIntermediateResult<String>> result = (Result<TaskIntermediateResult<String>>) FormatUtil.fromXML(str, new Class[]{Result.class, TaskIntermediateResult.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null){
			return result.getData().get(0);
		}else{
			return new TaskIntermediateResult<String>("0");
		}
	}

	/**
	 * Routed to forceUpdateStatus on the proxy; the reply is parsed only to surface an error, and
	 * any task data in it is dropped because the method returns void.
	 */
	@Override
	public void forceUpdateVMStatus(String vmName) {
		String str = client.forceUpdateStatus(token, vmName);
		Result<TaskIntermediateResult<String>> result = (Result<TaskIntermediateResult<String>>) FormatUtil.fromXML(str, new Class[]{Result.class, TaskIntermediateResult.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}
	}

	/**
	 * Takes no argument besides the token and returns the reply's Strings, or an empty list when
	 * there are none.
	 */
	@Override
	public List<String> getSupportedOS() {
		String str = client.getSupportedOS(token);
		Result<String> result = (Result<String>) FormatUtil.fromXML(str, new Class[]{Result.class, String.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null){
			return result.getData();
		}else{
			return new ArrayList<String>();
		}
	}

	/**
	 * Returns the reply's String elements for the named VM, or a new empty list when the reply has
	 * no data.
	 */
	@Override
	public List<String> getVNicType(String vmName) {
		String str = client.getVNicType(token, vmName);
		Result<String> result = (Result<String>) FormatUtil.fromXML(str, new Class[]{Result.class, String.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null){
			return result.getData();
		}else{
			return new ArrayList<String>();
		}
	}
}
