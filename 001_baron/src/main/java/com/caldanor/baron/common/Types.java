/*
 * Groups the string and int constants used across the program into nested classes by topic, such
 * as VM and cluster status, server state, task data, storage types, event codes and module codes.
 * Each value is a compile-time constant, so callers refer to it as Types.VmStatus.STARTED without
 * creating any instance. These are plain strings and ints rather than enums, so comparisons must
 * use equals against these exact values.
 */
package com.caldanor.baron.common;

/**
 * 常量集合
 */
public class Types {
	/**
	 * 返回结果
	 */
	public class Result {
		/**
		 * Outcome markers returned as plain strings; compare them with equals, not with ==.
		 */
		public static final String SUCCESS = "success";
		public static final String FAIL = "fail";
	}
	
	/**
	 * 虚拟机电源状态
	 */
	public class VmPowerState {
		/**
		 * Power states share the strings started, paused, shutdown and saving with VmStatus, so a
		 * power state can be compared directly with a status of the same meaning.
		 */
		public static final String STARTED = "started";
		public static final String PAUSED = "paused";
		public static final String POWEROFF = "shutdown";
		public static final String NO_STATE = "no-state";
		public static final String SAVING = "saving";
	}
	
	/**
	 * 虚拟机状态
	 */
	public class VmStatus {
		/**
		 * Besides resting states, the status list holds transitional ones such as starting,
		 * pausing and migrating.
		 */
		public static final String PENDING = "pending";
		public static final String STARTING = "starting";
		public static final String STARTED = "started";
		public static final String PAUSING = "pausing";
		public static final String PAUSED = "paused";
		public static final String RESTARTING = "restarting";
		/**
		 * STOPPING and STOPPED use the same strings as the matching VClusterStatus constants.
		 */
		public static final String STOPPING = "shutingdown";
		/**
		 * Same string as VmPowerState.POWEROFF, so a stopped VM's status and power state compare
		 * equal.
		 */
		public static final String STOPPED = "shutdown";
		public static final String SAVING = "saving";
		public static final String PRE_MIGRATE = "pre-migrate";
		public static final String MIGRATING = "migrating";
		public static final String REVERTING = "reverting";
	}
	
	/**
	 * 虚拟集群对象状态
	 */
	public class VClusterStatus {
		public static final String STARTING = "starting";
		public static final String STARTED = "started";
		public static final String RESTARTING = "restarting";
		public static final String STOPPING = "shutingdown";
		public static final String STOPPED = "shutdown";
		/**
		 * PARTSTARTED has no counterpart in VmStatus.
		 */
		public static final String PARTSTARTED = "partstarted";
	}
	
	/**
	 * 物理服务器状态
	 */
	public class ServerStatus {
		/**
		 * Lifecycle state of a server, kept apart from the reachable and unreachable values in
		 * ServerState below.
		 */
		public static final String NORMAL = "normal";
		public static final String DISCONNECT = "disconnect";
		public static final String REMOVE = "remove";
	}
	
	/**
	 * 物理服务器连接状态
	 */
	public class ServerState {
		public static final String UNREACHABLE = "unreachable";
		public static final String REACHABLE = "reachable";
	}
	
	/**
	 * 虚拟配置文件操作类型
	 */
	public class VirtualDeviceConfigFileOperation {
		public static final String CREATE = "create";
		public static final String DELETE = "delete";
		public static final String COPY = "copy";
		public static final String EDIT = "edit";
	}
	
	/**
	 * 操作类别类型
	 */
	public class VirtualDeviceConfigOperation {
		public static final String ADD = "add";
		public static final String UNCHANGE = "unchange";
		public static final String REMOVE = "remove";
		public static final String CHANGE = "change";
	}
	
	/**
	 * 任务状态
	 */
	public class TaskState {
		/**
		 * These values are Chinese words for waiting, running and finished rather than ASCII keys,
		 * so any comparison must use the constants to match the exact text.
		 */
		public static final String WAITING = "等待中";
		public static final String RUNNING = "运行中";
		public static final String FINISHED = "已完成";
	}
	
	/**
	 * 任务目标类型
	 */
	public class TaskTargetType {
		/**
		 * VM_TEMPLATE is written without a separator while VCLUSTER_TEMPLATE uses an underscore,
		 * so copy the exact value rather than building it.
		 */
		public static final String VM = "vm";
		public static final String HOST = "host";
		public static final String SYSTEM = "system";
		public static final String CLUSTER = "cluster";
		public static final String VM_TEMPLATE = "vmtemplate";
		//虚拟集群
		public static final String VCLUSTER = "vcluster";
		//虚拟集群模板
		public static final String VCLUSTER_TEMPLATE = "vcluster_template";
		
		public static final String USER = "user";
	}
	
	/**
	 * 存储设备类型
	 */
	public class StorageType {
		/**
		 * Like TaskState, the values are Chinese text, for local storage and shared storage.
		 */
		public static final String LOCAL = "本地存储";
		public static final String SHARE = "共享存储";
	}
	
	/**
	 * 共享存储类型
	 */
	public class ShareDeviceType {
		/**
		 * Kinds of shared storage; they line up with the PM_ISCSI_OFFLINE and PM_FC_OFFLINE event
		 * codes below.
		 */
		public static final String ISCSI = "iscsi";
		public static final String FC = "fc";
	}
	
	/**
	 * 存储状态
	 */
	public class StorageState {
		public static final String NORMAL = "normal";
		public static final String UNNORMAL = "unnormal";
	}
	
	/**
	 * 节点类型
	 */
	public class NodeType {
		/**
		 * Only one node type is defined here.
		 */
		public static final String XEN_TYPE="xen";
	}
	
	/**
	 * 报警类型
	 */
	public class EventType {
		// 未定义事件
		public static final int UNKNOW = 0;
		// 虚拟机告警类型
		public static final int VM = 10;
		// 物理机告警类型
		public static final int PM = 11;
		// 虚拟机存储告警类型
		public static final int ST = 12;
		// 共享备份存储告警类型
		public static final int NFS = 13;
	}
	
	/**
	 * 设备类型
	 */
	public class DeviceType {
		/**
		 * Only the ISO device type is defined here.
		 */
		public static final String ISO_DEVICE = "iso";
	}
	
	/**
	 * USB设备类型
	 */
	public class UsbDeviceType {
		public static final String LOCAL = "local";
		public static final String REMOTE = "remote";
	}
	
	/**
	 * 任务变量
	 */
	public class TaskVariables {
		/**
		 * Key names for task variables; code that writes a variable and code that reads it must
		 * use the same constant.
		 */
		public static final String CONTEXT = "context";
		public static final String TASKINFO = "taskinfo";
		public static final String EXCEPTION = "exception";
		public static final String OUT_TIME = "outtime";
	}
	
	/**
	 * 模块代码
	 */
	public class ModuleCode {
		//虚拟网络
		public static final int VNET = 13;
		//任务
		public static final int TASK = 3;
		//报警
		public static final int ALARM = 4;
		//物理机
		public static final int HOST = 5;
		//虚拟机运行时
		public static final int VM_RUNTIME = 9;
		//虚拟机
		public static final int VM = 10;
		//集群
		public static final int CLUSTER = 6;
		//存储
		public static final int STORAGE = 7;
		//虚拟机工具
		public static final int TOOLS = 20;
		//虚拟集群操作
		public static final int VCLUSTER = 14;
		//DRS相关
		public static final int DRS = 17;
		//登录相关
		public static final int USER = 2;
		//快照
		public static final int SNAPSHOT=11;
	}
	
	/**
	 * 虚拟机启动设备
	 */
	public class BootDevice {
		/**
		 * Boot device names for hard disk, CD-ROM and network.
		 */
		public static final String HD = "hd";
		public static final String CDROM = "cdrom";
		public static final String NET = "net";
	}
	
	/**
	 * 报警事件代码
	 */
	public class EventCode {
		// VM: CPU使用率过高
		public static final int VM_CPU_HIGH = 101;
		// VM: 内存使用率过高
		public static final int VM_MEMORY_HIGH = 102;
		// VM: 磁盘空间不足
		public static final int VM_DISK_HIGH = 103;
		// VM: 虚拟机异常
		public static final int VM_RUN_CRASHED = 104;
		// PM: CPU使用率过高
		public static final int PM_CPU_HIGH = 201;
		// PM: 内存使用率过高
		public static final int PM_MEMORY_HIGH = 202;
		// PM: 磁盘空间不足
		public static final int PM_DISK_HIGH = 203;
		// PM: 系统关键进程丢失
		public static final int PM_KEY_PROCS_DEAD = 204;
		// PM: 7层关键进程丢失
		public static final int MG_KEY_PROCS_DEAD = 205;
		// PM: 共享存储无法连接
		public static final int PM_STORAGE_OFFLINE = 206;
		// PM: o2cb无法连接
		public static final int PM_O2CB_OFFLINE = 207;
		// PM: 节点离线
		public static final int PM_OFFLINE = 208;
		// PM: 监控异常
		public static final int PM_MONITOR_EXCEPTION = 209;
		// PM: iscsi无法连接
		public static final int PM_ISCSI_OFFLINE = 210;
		// PM: FC无法连接
		public static final int PM_FC_OFFLINE = 211;
		// ST: 磁盘空间不足
		public static final int ST_DISK_HIGT = 301;
		// NFS: 无法连接
		public static final int NFS_ROUTER_MISS = 401;
	}
	
	/**
	 * 模板状态
	 */
	public class Template {
		/**
		 * NORMAL is the same string as ServerStatus.NORMAL and StorageState.NORMAL.
		 */
		public static final String CREATING = "creating";
		public static final String NORMAL = "normal";
	}
	
}
