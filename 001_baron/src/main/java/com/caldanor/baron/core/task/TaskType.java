/*
 * Lists the kinds of asynchronous task the system tracks, grouped into VM, cluster, host and
 * shared storage, system, virtual cluster, template and network operations, each tied to a detail
 * pattern key. A caller picks a constant and calls getDetail with the task's arguments. getDetail
 * hands the constant's pattern and those arguments to an InternalAssembler and returns whatever it
 * builds. Each constant holds its own assembler, created as the enum class initializes.
 */
package com.caldanor.baron.core.task;

import com.caldanor.baron.core.task.support.InternalAssembler;
import com.caldanor.baron.core.task.support.TaskInternalAssembler;

/**
 * @title 异步任务的类型
 *
 */
public enum TaskType {
	//虚拟机 操作
	CREATE_VM("vm.iso.create.task.detail"),
	POWER_ON_VM("vm.poweron.task.detail"),
	POWER_OFF_VM("vm.poweroff.task.detail"),
	PAUSE_VM("vm.pause.task.detail"),
	RESUME_VM("vm.resume.task.detail"),
	DELETE_VM("vm.delete.task.detail"),
	RESTART_VM("vm.restart.task.detail"),
	COPY_VM("vm.copy.task.detail"),
	MODIFY_VM("vm.modify.task.detail"),
	CREATE_VM_BY_TEMPLATE("vm.template.create.task.detail"),
	BATCH_CREATE_VM("vm.template.batch.create.task.detail"),
	MIGRATE_VM("vm.migrate.task.detail"),
	ATTACH_CDROM("vm.cdrom.attach.task.detail"),
	DETACH_CDROM("vm.cdrom.detach.task.detail"),
	HOT_ATTACH_DISK("vm.disk.hotadd.task.detail"),
	CONFIG_DNET("vm.config.directnet.task.detail"),
	ATTACH_USB("vm.attach.usb.task.detail"),
	DETACH_USB("vm.detach.usb.task.detail"),
	OPEN_HA("vm.ha.open.task.detail"),
	CLOASE_HA("vm.ha.close.task.detail"),
	CREATE_SNAPSHOT("vm.snapshot.create.task.detail"),
	REVERT_SNAPSHOT("vm.snapshot.revert.task.detail"),
	DELETE_SNAPSHOT("vm.snapshot.delete.task.detail"),
	HOT_ADD_VNIC("vm.vnic.hotadd.task.detail"),
	HOT_RESIZE_DISK("vm.disk.hotresize.task.detail"),
	SHUTDOWN_VM("vm.shutdown.task.detail"),
	CONFIG_ALARM_STRATEGY("alarm.config.task.detail"),

	//集群、主机、共享存储 操作
	CREATE_CLUSTER("cluster.create.task.detail"),
	MOUNT_LOCAL_OCFS("cluster.mount.local.task.detail"),
	MOUNT_SHARE_OCFS("cluster.mount.share.task.detail"),
	UMOUNT_LOCAL_OCFS("cluster.umount.local.task.detail"),
	UMOUNT_SHARE_OCFS("cluster.umount.share.task.detail"),
	ADD_HOST_ONLINE("cluster.add.node.task.detail"),
	OPEN_DRS("drs.open.task.detail"),
	CLOSE_DRS("drs.close.task.detail"),
	CONFIG_DRS_STRATEGY("drs.config.task.detail"),
	ADD_HOSTS("host.add.task.detail"),
	DELETE_HOSTS("host.delete.task.detail"),
	
	//系统 操作
	LOGIN("system.login.task.detail"),
	LOGOUT("system.logout.task.detail"),
	MODIFY_PASSWORD("system.password.modify.task.detail"),
	MODIFY_LICENCE("system.license.modify.task.detail"),

	//虚拟集群操作
	CREATE_VCLUSTER_IN_CLUSTER("vcluster.create.on.cluster.task.detail"),
	CREATE_VCLUSTER_IN_HOST("vcluster.create.on.host.task.detail"),
	CREATE_VCLUSTER_BY_TEMPLATE("vcluster.template.create.task.detail"),
	CREATE_VM_BY_ISO_IN_VCLUSTER("vcluster.iso.create.vm.task.detail"),
	DELETE_VM_IN_VCLUSTER("vcluster.delete.vm.task.detail"),
	COPY_VCLUSTER("vcluster.copy.task.detail"),
	DELETE_VCLUSTER("vcluster.delete.task.detail"),
	MOVE_VM_IN_VCLUSTER("vcluster.move.vm.in.task.detail"),
	MOVE_VM_OUT_VCLUSTER("vcluster.move.vm.out.task.detail"),
	POWER_ON_VCLUSTER("vcluster.poweron.task.detail"),
	POWER_OFF_VCLUSTER("vcluster.poweroff.task.detail"),
	RESTART_VCLUSTER("vcluster.restart.task.detail"),
	SHUTDOWN_VCLUSTER("vcluster.shutdown.task.detail"),
	MODIFY_VCLUSTER("vcluster.modify.task.detail"),

	//虚拟集群模板操作
	CREATE_VCLUSTER_TEMPLATE("vctemplate.create.task.detail"),
	DELETE_VCLUSTER_TEMPLATE("vctemplate.delete.task.detail"),

	//虚拟机模板操作
	CREATE_VM_TEMPLATE_BY_VM("vmtemplate.vm.created.task.detail"),
	CREATE_VM_TEMPLATE_BY_TEMPLATE("vmtemplate.template.created.task.detail"),
	DELETE_VM_TEMPLATE("vmtemplate.delete.task.detail"),
	MODIFY_VM_TEMPLATE("vmtemplate.modify.task.detail"),
	CREATE_ROUTER_TEMPLATE("vmtemplate.router.template.create.task.detail"),
	IMPORT_VM_TEMPLATE("vmtemplate.import.task.detail"),

	//网络资源操作
	CREATE_DIRECT_NET("vnet.directnet.create.task.detail"),
	DELETE_DIRECT_NET("vnet.directnet.delete.task.detail"),
	CREATE_ROUTER_NET("vnet.router.create.task.detail"),
	DELETE_ROUTER_NET("vnet.router.delete.task.detail"),
	CONFIG_ROUTER_NET("vnet.router.config.task.detail"),
	ADD_IP_MAPPING("vnet.ipmapping.config.task.detail"),
	ADD_PORT_MAPPING("vnet.portmapping.config.task.detail"),
	DELETE_IP_MAPPING("vnet.ipmapping.delete.task.detail"),
	/**
	 * The semicolon closes the constant list, so new constants go before it, each passing a
	 * pattern key string to the constructor.
	 */
	DELETE_PORT_MAPPING("vnet.portmapping.delete.task.detail");

	/**
	 * Set once in the constructor and never changed; getDetail forwards this key, not finished
	 * detail text.
	 */
	private final String detailPattern;
	/**
	 * Being an instance field initializer, this runs once per constant, so every constant builds
	 * its own TaskInternalAssembler; getDetail is its only reader here.
	 */
	private InternalAssembler assembler = new TaskInternalAssembler();
	
	/**
	 * Enum constructors are implicitly private and run once for each constant above, in
	 * declaration order.
	 */
	private TaskType(String detailPattern){
		this.detailPattern = detailPattern;
	}

	/**
	 * The args array goes to toGlobal as is, together with this constant's key. For example,
	 * DELETE_VM.getDetail(new Object[]{name}) forwards "vm.delete.task.detail" and that
	 * one-element array, and returns the assembler's result.
	 */
	public String getDetail(Object[] args) {
		return assembler.toGlobal(detailPattern, args);
	}
}
