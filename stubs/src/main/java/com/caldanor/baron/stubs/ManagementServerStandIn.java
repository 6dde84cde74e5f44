package com.caldanor.baron.stubs;

import com.caldanor.baron.common.Types;
import com.caldanor.baron.common.util.FormatUtil;
import com.caldanor.baron.core.task.TaskIntermediateResult;
import com.caldanor.baron.core.task.TaskType;
import com.caldanor.baron.dto.CustomAndPageTaskList;
import com.caldanor.baron.dto.CustomCluster;
import com.caldanor.baron.dto.CustomHost;
import com.caldanor.baron.dto.CustomTask;
import com.caldanor.baron.dto.CustomVCluster;
import com.caldanor.baron.dto.CustomVM;
import com.caldanor.baron.dto.CustomVNet;
import com.caldanor.baron.dto.SystemInfo;
import com.caldanor.baron.framework.result.ExceptionEntity;
import com.caldanor.baron.framework.result.Result;
import com.caldanor.baron.pojo.AlarmEvent;
import com.caldanor.baron.pojo.AlarmStrategy;
import com.caldanor.baron.pojo.Cluster;
import com.caldanor.baron.pojo.DirectNet;
import com.caldanor.baron.pojo.DrsStrategy;
import com.caldanor.baron.pojo.FCTarget;
import com.caldanor.baron.pojo.Host;
import com.caldanor.baron.pojo.HostPerf;
import com.caldanor.baron.pojo.IPMapping;
import com.caldanor.baron.pojo.ISOFile;
import com.caldanor.baron.pojo.OCFSConfig;
import com.caldanor.baron.pojo.PortMapping;
import com.caldanor.baron.pojo.Router;
import com.caldanor.baron.pojo.Storage;
import com.caldanor.baron.pojo.SystemOverviewInfo;
import com.caldanor.baron.pojo.TaskInfo;
import com.caldanor.baron.pojo.UsbDevice;
import com.caldanor.baron.pojo.VCluster;
import com.caldanor.baron.pojo.VClusterTemplate;
import com.caldanor.baron.pojo.VM;
import com.caldanor.baron.pojo.VMConfigInfo;
import com.caldanor.baron.pojo.VMPerf;
import com.caldanor.baron.pojo.VMRuntimeInfo;
import com.caldanor.baron.pojo.VMSnapshot;
import com.caldanor.baron.pojo.VNic;
import com.caldanor.baron.pojo.VirtualDisk;
import com.caldanor.baron.pojo.VirtualNet;
import com.caldanor.baron.vmtools.commons.VMGuestRouterService;
import com.caldanor.baron.vmtools.xmlrpc.ApacheXmlrpcProxyFactory;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * STAND-IN for the management server: not the real server, which commands hosts and hypervisors.
 * It serves every path of the client's REST interfaces under /Baron from memory: what a write call
 * sends is what the read calls give back, the inventory that no call writes comes from a seed
 * file, and every call that answers a task records a TaskInfo. It never connects to an address it
 * is sent. The licence is always refused.
 */
public class ManagementServerStandIn extends HttpServlet {

	/** The read-only inventory, read from the seed file (JSON). */
	public static class Seed {
		public List<Host> hosts = new ArrayList<Host>();
		public List<Storage> storages = new ArrayList<Storage>();
		public List<AlarmEvent> alarmEvents = new ArrayList<AlarmEvent>();
		public List<HostPerf> hostPerfs = new ArrayList<HostPerf>();
		public List<VMPerf> vmPerfs = new ArrayList<VMPerf>();
		public List<UsbDevice> usbDevices = new ArrayList<UsbDevice>();
		/** FC targets that each host (by uuid) sees */
		public Map<String, List<FCTarget>> fcTargets = new HashMap<String, List<FCTarget>>();
		public List<ISOFile> isoFiles = new ArrayList<ISOFile>();
		public List<String> supportedOS = new ArrayList<String>();
		public List<String> nicTypes = new ArrayList<String>();
	}

	private static final String NO_LICENCE = "No valid licence is installed.";

	private final String user;
	private String password;
	private final String toolsUrl;
	private final Seed seed;
	private final Set<String> tokens = new HashSet<String>();
	private String locale = "zh_CN";
	private final Map<String, Cluster> clusters = new LinkedHashMap<String, Cluster>();
	private final Map<String, VM> vms = new LinkedHashMap<String, VM>();
	private final Map<String, String> vmCluster = new HashMap<String, String>();
	private final Map<String, String> snapshotConfigs = new HashMap<String, String>();
	private final Map<String, DirectNet> directNets = new LinkedHashMap<String, DirectNet>();
	private final Map<String, Router> routers = new LinkedHashMap<String, Router>();
	private final Map<String, AlarmStrategy> alarmStrategies = new HashMap<String, AlarmStrategy>();
	private final Map<String, OCFSConfig> mounts = new HashMap<String, OCFSConfig>();
	private final Set<String> nfsMounts = new HashSet<String>();
	private final List<TaskInfo> tasks = new ArrayList<TaskInfo>();
	private int nextId = 1;

	public ManagementServerStandIn(String user, String password, String seedFile, String toolsUrl) throws IOException {
		this.user = user;
		this.password = password;
		this.toolsUrl = toolsUrl;
		InputStream in = seedFile == null ? getClass().getResourceAsStream("/seed.json") : new FileInputStream(seedFile);
		try {
			this.seed = FormatUtil.toObject(new String(readAll(in), "UTF-8"), Seed.class);
		} finally {
			in.close();
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	/**
	 * Overriding service sends every HTTP method (GET, POST, PUT and so on) down this one path;
	 * HttpServlet's own service would dispatch by method to doGet, doPost and the like.
	 */
	@Override
	protected void service(HttpServletRequest request, HttpServletResponse response) throws IOException {
		request.setCharacterEncoding("UTF-8");
		String op = request.getPathInfo() == null ? "" : request.getPathInfo().substring(1);
		Result<Object> result = new Result<Object>();
		try {
			Object data;
			synchronized (this) {
				if (!"system_login".equals(op) && !tokens.contains(request.getParameter("token"))) {
					throw new IllegalStateException("The token is unknown or has expired; please log in.");
				}
				data = handle(op, request);
			}
			if (data instanceof List) {
				result.setData((List<Object>) data);
			} else if (data != null) {
				result.setData(Collections.singletonList(data));
			}
		} catch (RuntimeException e) {
			result.setType(Types.Result.FAIL);
			result.setError(new ExceptionEntity(e.getMessage()));
		}
		response.setContentType("application/xml;charset=UTF-8");
		response.getWriter().write(new FormatUtil().toXMLString(result));
	}

	private static RuntimeException fail(String message) {
		return new IllegalArgumentException(message);
	}

	private static String uuid() {
		return UUID.randomUUID().toString();
	}

	private static String now() {
		return FormatUtil.formatDate(new Date());
	}

	private static <T> T json(HttpServletRequest r, String name, Class<T> type) {
		String value = r.getParameter(name);
		if (value == null) {
			throw fail("The field " + name + " is missing.");
		}
		return FormatUtil.toObject(value, type);
	}

	private static List<String> values(HttpServletRequest r, String name) {
		String[] values = r.getParameterValues(name);
		return values == null ? new ArrayList<String>() : Arrays.asList(values);
	}

	/** Records a finished task and answers its id. */
	private TaskIntermediateResult<String> task(TaskType type, String targetType, String target, Object... args) {
		TaskInfo info = new TaskInfo();
		info.setId(String.valueOf(nextId++));
		info.setType(type.name());
		info.setTargetType(targetType);
		info.setTargetName(target);
		info.setDetail(type.getDetail(args));
		info.setState(Types.TaskState.FINISHED);
		tasks.add(info);
		return new TaskIntermediateResult<String>(info.getId());
	}

	private TaskInfo taskInfo(String id) {
		for (TaskInfo info : tasks) {
			if (info.getId().equals(id)) {
				return info;
			}
		}
		throw fail("Task " + id + " does not exist.");
	}

	private Host host(String key) {
		for (Host host : seed.hosts) {
			if (key != null && (key.equals(host.getUuid()) || key.equals(host.getHostName()) || key.equals(host.getIp()))) {
				return host;
			}
		}
		throw fail("Host " + key + " does not exist.");
	}

	private List<Host> managedHosts() {
		List<Host> list = new ArrayList<Host>();
		for (Host host : seed.hosts) {
			if (!Types.ServerStatus.REMOVE.equals(host.getStatus())) {
				list.add(host);
			}
		}
		return list;
	}

	private Cluster clusterOf(Host host) {
		for (Cluster cluster : clusters.values()) {
			if (cluster.getHosts().contains(host)) {
				return cluster;
			}
		}
		return null;
	}

	private Cluster cluster(String key) {
		for (Cluster cluster : clusters.values()) {
			if (key != null && (key.equals(cluster.getUuid()) || key.equals(cluster.getName()))) {
				return cluster;
			}
		}
		throw fail("Cluster " + key + " does not exist.");
	}

	private VM findVM(String key) {
		for (VM vm : vms.values()) {
			if (key != null && (key.equals(vm.getName()) || key.equals(vm.getConfig().getUuid()))) {
				return vm;
			}
		}
		return null;
	}

	private VM vm(String key) {
		VM vm = findVM(key);
		if (vm == null) {
			throw fail("VM " + key + " does not exist.");
		}
		return vm;
	}

	private Cluster clusterOf(VM vm) {
		return clusters.get(vmCluster.get(vm.getConfig().getUuid()));
	}

	private VCluster vcluster(String key) {
		for (Cluster cluster : clusters.values()) {
			for (VCluster vc : cluster.getVcs()) {
				if (key != null && (key.equals(vc.getUuid()) || key.equals(vc.getName()))) {
					return vc;
				}
			}
		}
		throw fail("VCluster " + key + " does not exist.");
	}

	private VCluster vclusterOf(VM vm) {
		for (Cluster cluster : clusters.values()) {
			for (VCluster vc : cluster.getVcs()) {
				if (vc.getVms().contains(vm)) {
					return vc;
				}
			}
		}
		return null;
	}

	private VClusterTemplate template(String key) {
		for (Cluster cluster : clusters.values()) {
			for (VClusterTemplate template : cluster.getVctmpts()) {
				if (key != null && (key.equals(template.getUuid()) || key.equals(template.getName()))) {
					return template;
				}
			}
		}
		throw fail("VCluster template " + key + " does not exist.");
	}

	private static <N extends VirtualNet> N net(Map<String, N> nets, String key, String what) {
		for (N net : nets.values()) {
			if (key != null && (key.equals(net.getUuid()) || key.equals(net.getNetName()))) {
				return net;
			}
		}
		throw fail(what + " " + key + " does not exist.");
	}

	private static <N extends VirtualNet> N addNet(Map<String, N> nets, N net, String what) {
		if (net.getNetName() == null) {
			throw fail("The " + what + " needs a name.");
		}
		for (N other : nets.values()) {
			if (net.getNetName().equals(other.getNetName())) {
				throw fail(what + " " + net.getNetName() + " exists.");
			}
		}
		net.setUuid(uuid());
		net.setCreateTime(now());
		nets.put(net.getUuid(), net);
		return net;
	}

	private VM newVM(VMConfigInfo config, Cluster cluster) {
		if (config.getName() == null || config.getName().trim().isEmpty()) {
			throw fail("The VM needs a name.");
		}
		if (findVM(config.getName()) != null) {
			throw fail("VM " + config.getName() + " exists.");
		}
		if (config.getUuid() == null || vms.containsKey(config.getUuid())) {
			config.setUuid(uuid());
		}
		VM vm = new VM();
		vm.setName(config.getName());
		vm.setConfig(config);
		vm.setStorage(cluster.getStorage());
		vm.setRuntime(new VMRuntimeInfo());
		vm.getRuntime().setCpuNum(config.getVcpus());
		if (!cluster.getHosts().isEmpty()) {
			vm.getRuntime().setHost(cluster.getHosts().get(0));
		}
		power(vm, Types.VmStatus.STOPPED);
		vms.put(config.getUuid(), vm);
		vmCluster.put(config.getUuid(), cluster.getUuid());
		return vm;
	}

	/** A copy of source, named name, in the given cluster. */
	private VM copy(VM source, String name, Cluster cluster) {
		VMConfigInfo config = FormatUtil.toObject(FormatUtil.toJson(source.getConfig()), VMConfigInfo.class);
		config.setName(name);
		config.setUuid(null);
		return newVM(config, cluster);
	}

	private static void power(VM vm, String status) {
		vm.setStatus(status);
		vm.setState(status);
		vm.getRuntime().setVmPowerState(status);
	}

	private void freeUsb(VM vm) {
		for (UsbDevice device : seed.usbDevices) {
			if (vm.getConfig().getUuid().equals(device.getVmUuid())) {
				device.setVmUuid(null);
			}
		}
	}

	private void deleteVM(VM vm) {
		VCluster vc = vclusterOf(vm);
		if (vc != null) {
			vc.getVms().remove(vm);
		}
		freeUsb(vm);
		vms.remove(vm.getConfig().getUuid());
		vmCluster.remove(vm.getConfig().getUuid());
	}

	private static VCluster count(VCluster vc) {
		int active = 0, vcpus = 0, mem = 0;
		for (VM vm : vc.getVms()) {
			active += Types.VmStatus.STARTED.equals(vm.getStatus()) ? 1 : 0;
			vcpus += vm.getConfig().getVcpus();
			mem += vm.getConfig().getMaxMem() == null ? 0 : Integer.parseInt(vm.getConfig().getMaxMem());
		}
		vc.setTotalVMNum(vc.getVms().size());
		vc.setActivitiVMNum(active);
		vc.setVcpuNum(vcpus);
		vc.setMemTotal(mem);
		return vc;
	}

	/** Vclusters are addressed by name alone, so a name is taken over all clusters. */
	private void checkVClusterName(String name, VCluster self) {
		for (Cluster cluster : clusters.values()) {
			for (VCluster other : cluster.getVcs()) {
				if (other != self && other.getName().equals(name)) {
					throw fail("VCluster " + name + " exists.");
				}
			}
		}
	}

	private VCluster newVCluster(Cluster cluster, String name) {
		checkVClusterName(name, null);
		VCluster vc = new VCluster();
		vc.setUuid(uuid());
		vc.setName(name);
		vc.setStatus(Types.VClusterStatus.STOPPED);
		vc.setVms(new ArrayList<VM>());
		Cluster owner = new Cluster();
		owner.setUuid(cluster.getUuid());
		owner.setName(cluster.getName());
		vc.setCluster(owner);
		cluster.getVcs().add(vc);
		return vc;
	}

	private void powerVCluster(VCluster vc, String status) {
		for (VM vm : vc.getVms()) {
			power(vm, status);
		}
		vc.setStatus(status);
	}

	private Router router(String key) {
		return net(routers, key, "Router");
	}

	private static CustomVM customVM(VM vm, Cluster cluster, VCluster vc) {
		CustomVM custom = new CustomVM();
		custom.setName(vm.getName());
		custom.setUuid(vm.getConfig().getUuid());
		custom.setStatus(vm.getStatus());
		custom.setGuestOSLabel(vm.getConfig().getGuestOsLabel());
		custom.setMem(vm.getConfig().getMaxMem());
		custom.setVcpus(vm.getConfig().getVcpus());
		custom.setBoot(vm.getConfig().getBoot());
		custom.setHaEnabled(vm.isHaEnabled());
		if (cluster != null) {
			custom.setClusterUUID(cluster.getUuid());
			custom.setClusterOrHostName(cluster.getName());
		}
		if (vc != null) {
			custom.setVcName(vc.getName());
		}
		return custom;
	}

	private CustomVM customVM(VM vm) {
		return customVM(vm, clusterOf(vm), vclusterOf(vm));
	}

	private CustomHost customHost(Host host) {
		CustomHost custom = new CustomHost();
		custom.setUuid(host.getUuid());
		custom.setName(host.getHostName());
		custom.setIp(host.getIp());
		custom.setState(host.getRuntimeInfo() == null ? null : host.getRuntimeInfo().getState());
		Cluster cluster = clusterOf(host);
		custom.setClusterUUID(cluster == null ? null : cluster.getUuid());
		for (VM vm : vms.values()) {
			if (host.equals(vm.getRuntime().getHost())) {
				custom.getVms().add(customVM(vm));
			}
		}
		custom.setVmNum(custom.getVms().size());
		if (host.getRuntimeInfo() != null) {
			custom.setCpuusg(host.getRuntimeInfo().getCpuUsedPercent());
			custom.setMemusg(host.getRuntimeInfo().getMemoryUsedPercent());
		}
		return custom;
	}

	private CustomCluster customCluster(Cluster cluster) {
		CustomCluster custom = new CustomCluster();
		custom.setUuid(cluster.getUuid());
		custom.setName(cluster.getName());
		for (Host host : cluster.getHosts()) {
			custom.getHosts().add(customHost(host));
		}
		for (VCluster vc : cluster.getVcs()) {
			custom.getVcs().add(customVCluster(vc, cluster));
		}
		for (VM vm : vms.values()) {
			if (cluster.getUuid().equals(vmCluster.get(vm.getConfig().getUuid()))) {
				custom.getVms().add(customVM(vm));
			}
		}
		custom.setHostNum(custom.getHosts().size());
		custom.setVclusterNum(custom.getVcs().size());
		custom.setVmNum(custom.getVms().size());
		return custom;
	}

	private static CustomVCluster customVCluster(VCluster vc, Cluster cluster) {
		CustomVCluster custom = new CustomVCluster();
		custom.setUuid(vc.getUuid());
		custom.setName(vc.getName());
		custom.setStatus(vc.getStatus());
		custom.setClusterUUID(cluster.getUuid());
		for (VM vm : vc.getVms()) {
			custom.getVms().add(customVM(vm, cluster, vc));
		}
		return custom;
	}

	private SystemInfo systemInfo() {
		SystemInfo info = new SystemInfo();
		for (Cluster cluster : clusters.values()) {
			info.getClusters().add(customCluster(cluster));
			for (VCluster vc : cluster.getVcs()) {
				info.getVcs().add(customVCluster(vc, cluster));
			}
		}
		for (Host host : managedHosts()) {
			info.getHosts().add(customHost(host));
		}
		for (VM vm : vms.values()) {
			info.getVms().add(customVM(vm));
		}
		info.setDirectNetNum(directNets.size());
		info.setRouterNum(routers.size());
		return info;
	}

	private SystemOverviewInfo overview() {
		SystemOverviewInfo info = new SystemOverviewInfo();
		for (VM vm : vms.values()) {
			info.setVmNum(info.getVmNum() + 1);
			info.setVmRunningNum(info.getVmRunningNum() + (Types.VmStatus.STARTED.equals(vm.getStatus()) ? 1 : 0));
			info.setVmStopedNum(info.getVmStopedNum() + (Types.VmStatus.STOPPED.equals(vm.getStatus()) ? 1 : 0));
			info.setUsedVcpus(info.getUsedVcpus() + vm.getConfig().getVcpus());
		}
		for (Host host : managedHosts()) {
			info.setHostNum(info.getHostNum() + 1);
			boolean reachable = host.getRuntimeInfo() != null && Types.ServerState.REACHABLE.equals(host.getRuntimeInfo().getState());
			info.setHostReachableNum(info.getHostReachableNum() + (reachable ? 1 : 0));
			info.setHostUnReachableNum(info.getHostUnReachableNum() + (reachable ? 0 : 1));
			if (host.getConfig() != null) {
				info.setTotalCpus(info.getTotalCpus() + host.getConfig().getCpuNum() * host.getConfig().getCpuCore());
				info.setTotalMemorys(info.getTotalMemorys() + host.getConfig().getTotalMemory());
			}
			if (host.getRuntimeInfo() != null) {
				info.setUsedMemorys(info.getUsedMemorys() + host.getRuntimeInfo().getUsedMemory());
			}
		}
		if (info.getTotalMemorys() > 0) {
			info.setMemoryUsage(100f * info.getUsedMemorys() / info.getTotalMemorys());
		}
		if (info.getTotalCpus() > 0) {
			info.setCpuUsage(100f * info.getUsedVcpus() / info.getTotalCpus());
		}
		for (AlarmEvent event : seed.alarmEvents) {
			if (event.getEventLevel() > 1) {
				info.setAlarmSerious(info.getAlarmSerious() + 1);
			} else {
				info.setAlarmNormal(info.getAlarmNormal() + 1);
			}
		}
		for (TaskInfo task : tasks) {
			info.setUnfinishedTaskNum(info.getUnfinishedTaskNum() + (Types.TaskState.FINISHED.equals(task.getState()) ? 0 : 1));
		}
		info.setClusterNum(clusters.size());
		info.setNetworkDirectNum(directNets.size());
		info.setNetworkRouteNum(routers.size());
		info.setNetworkNum(directNets.size() + routers.size());
		return info;
	}

	/** Asks the guest tools stand-in, over XML-RPC, for its build version. */
	private String toolsVersion(boolean router) {
		try {
			VMGuestRouterService guest = new ApacheXmlrpcProxyFactory(toolsUrl).getProxy(VMGuestRouterService.class);
			Boolean ready = router ? guest.checkRouterRpcServerIsReady() : guest.checkToolsRpcServerIsReady();
			if (!Boolean.TRUE.equals(ready)) {
				throw fail("The tools are not ready.");
			}
			return guest.getVMToolsBuildVersion();
		} catch (RuntimeException e) {
			throw fail("The tools do not answer: " + e.getMessage());
		}
	}

	private List<Storage> allStorages() {
		List<Storage> list = new ArrayList<Storage>(seed.storages);
		for (Cluster cluster : clusters.values()) {
			if (cluster.getStorage() != null && !list.contains(cluster.getStorage())) {
				list.add(cluster.getStorage());
			}
		}
		return list;
	}

	private Storage storage(String uuid) {
		for (Storage storage : allStorages()) {
			if (storage.getUuid().equals(uuid)) {
				return storage;
			}
		}
		throw fail("Storage " + uuid + " does not exist.");
	}

	private List<UsbDevice> usbDevices(String hostKey, Boolean used) {
		Host host = host(hostKey);
		List<UsbDevice> list = new ArrayList<UsbDevice>();
		for (UsbDevice device : seed.usbDevices) {
			if (host.getUuid().equals(device.getHostUuid()) && (used == null || used == (device.getVmUuid() != null))) {
				list.add(device);
			}
		}
		return list;
	}

	private CustomAndPageTaskList page(int currentPage, int completion, int pageSize, int sort) {
		List<TaskInfo> selected = new ArrayList<TaskInfo>();
		for (TaskInfo info : tasks) {
			boolean finished = Types.TaskState.FINISHED.equals(info.getState());
			if (completion == 0 || (completion == 1 && finished) || (completion == 2 && !finished)) {
				selected.add(info);
			}
		}
		if (sort == 0) {
			Collections.reverse(selected);
		}
		CustomAndPageTaskList page = new CustomAndPageTaskList();
		page.setTotalSize(selected.size());
		page.setTotalPage(pageSize <= 0 ? 0 : (selected.size() + pageSize - 1) / pageSize);
		List<CustomTask> list = new ArrayList<CustomTask>();
		for (int i = Math.max(0, (currentPage - 1) * pageSize); pageSize > 0 && i < Math.min(selected.size(), currentPage * pageSize); i++) {
			TaskInfo info = selected.get(i);
			CustomTask custom = new CustomTask();
			custom.setId(info.getId());
			custom.setDetail(info.getDetail());
			custom.setState(info.getState());
			list.add(custom);
		}
		page.setTasks(list);
		return page;
	}

	private Object handle(String op, HttpServletRequest r) {
		String token = r.getParameter("token");
		if (op.startsWith("system_") || op.startsWith("host_") || op.startsWith("drs_") || op.startsWith("alarm_")
				|| op.startsWith("history_") || op.startsWith("storage_") || op.startsWith("task_")) {
			return handleSystem(op, r, token);
		}
		if (op.startsWith("cluster_") || op.startsWith("vcTemplate_") || op.startsWith("vcluster_")) {
			return handleCluster(op, r);
		}
		return handleVM(op, r);
	}

	private Object handleSystem(String op, HttpServletRequest r, String token) {
		if (op.equals("system_login")) {
			if (!user.equals(r.getParameter("userName")) || !password.equals(r.getParameter("password"))) {
				throw fail("The user name or the password is wrong.");
			}
			String newToken = uuid();
			tokens.add(newToken);
			task(TaskType.LOGIN, Types.TaskTargetType.USER, user, user);
			return new TaskIntermediateResult<String>(newToken);
		} else if (op.equals("system_logout")) {
			tokens.remove(token);
			return task(TaskType.LOGOUT, Types.TaskTargetType.USER, user, user);
		} else if (op.equals("system_modifyPassword")) {
			password = r.getParameter("password");
			return task(TaskType.MODIFY_PASSWORD, Types.TaskTargetType.USER, user, user);
		} else if (op.equals("system_modifyLicence")) {
			throw fail("The licence is refused. " + NO_LICENCE);
		} else if (op.equals("system_isLicenceOutOfDate")) {
			return Boolean.TRUE;
		} else if (op.equals("system_getLicenceInfo")) {
			return NO_LICENCE;
		} else if (op.equals("system_configLocale")) {
			locale = r.getParameter("locale");
			return null;
		} else if (op.equals("system_getClusterTree")) {
			List<CustomCluster> list = new ArrayList<CustomCluster>();
			for (Cluster cluster : clusters.values()) {
				list.add(customCluster(cluster));
			}
			return list;
		} else if (op.equals("system_getHostTree")) {
			List<CustomHost> list = new ArrayList<CustomHost>();
			for (Host host : managedHosts()) {
				list.add(customHost(host));
			}
			return list;
		} else if (op.equals("system_getCustomVNet")) {
			String key = r.getParameter("vnetUUID");
			VirtualNet net = directNets.containsKey(key) ? directNets.get(key) : router(key);
			CustomVNet custom = new CustomVNet();
			custom.setName(net.getNetName());
			for (VM vm : vms.values()) {
				for (VNic nic : vm.getConfig().getNics() == null ? new ArrayList<VNic>() : vm.getConfig().getNics()) {
					if (net.getNetName().equals(nic.getNetName()) && !custom.getVms().contains(customVM(vm))) {
						custom.getVms().add(customVM(vm));
					}
				}
			}
			return custom;
		} else if (op.equals("system_getSimpleInfo") || op.equals("system_getVMTopo") || op.equals("system_getVResourceTree")) {
			return systemInfo();
		} else if (op.equals("host_createTaskOfAddHost")) {
			TaskIntermediateResult<String> result = task(TaskType.ADD_HOSTS, Types.TaskTargetType.HOST, "", "");
			taskInfo(result.getValue()).setState(Types.TaskState.WAITING);
			return result;
		} else if (op.equals("host_searchHosts")) {
			int mask = Integer.parseInt(r.getParameter("masknum"));
			long net = ip(r.getParameter("ipnet")) >> (32 - mask);
			List<TaskIntermediateResult<String>> found = new ArrayList<TaskIntermediateResult<String>>();
			for (Host host : seed.hosts) {
				if (mask > 0 && ip(host.getIp()) >> (32 - mask) == net || mask == 0) {
					found.add(new TaskIntermediateResult<String>(host.getIp()));
				}
			}
			return found;
		} else if (op.equals("host_isPasswordRight")) {
			Host sent = json(r, "host", Host.class);
			return host(sent.getUuid() != null ? sent.getUuid() : sent.getIp()).getPassword().equals(sent.getPassword());
		} else if (op.equals("host_addHosts")) {
			List<Host> sent = FormatUtil.toObjectList(r.getParameter("hosts"), Host.class);
			List<Host> found = new ArrayList<Host>();
			for (Host one : sent) {
				Host host = host(one.getUuid() != null ? one.getUuid() : one.getIp());
				if (!host.getPassword().equals(one.getPassword())) {
					throw fail("The password of host " + host.getIp() + " is wrong.");
				}
				found.add(host);
			}
			String taskId = r.getParameter("taskId");
			TaskInfo info = taskId != null && !"0".equals(taskId) ? taskInfo(taskId) : null;
			List<String> names = new ArrayList<String>();
			for (Host host : found) {
				host.setStatus(Types.ServerStatus.NORMAL);
				names.add(host.getIp());
			}
			if (info != null) {
				info.setDetail(TaskType.ADD_HOSTS.getDetail(new Object[] { names.toString() }));
				info.setTargetName(names.toString());
				info.setState(Types.TaskState.FINISHED);
				return new TaskIntermediateResult<String>(taskId);
			}
			return task(TaskType.ADD_HOSTS, Types.TaskTargetType.HOST, names.toString(), names.toString());
		} else if (op.equals("host_deleteHost")) {
			Host host = host(r.getParameter("hosts"));
			if (clusterOf(host) != null) {
				throw fail("Host " + host.getIp() + " is in cluster " + clusterOf(host).getName() + ".");
			}
			host.setStatus(Types.ServerStatus.REMOVE);
			return task(TaskType.DELETE_HOSTS, Types.TaskTargetType.HOST, host.getIp(), host.getIp());
		} else if (op.equals("host_getAllStandaloneHosts")) {
			return managedHosts();
		} else if (op.equals("host_getVirtual")) {
			return host(r.getParameter("hostUUID")).getVirtualDegree();
		} else if (op.equals("host_configVirtual")) {
			host(r.getParameter("hostUUID")).setVirtualDegree(Float.parseFloat(r.getParameter("scale")));
			return null;
		} else if (op.equals("host_getConfig")) {
			return host(r.getParameter("hostUUID")).getConfig();
		} else if (op.equals("host_getRuntimeInfo")) {
			return host(r.getParameter("hostUUID")).getRuntimeInfo();
		} else if (op.equals("host_getSystemOverview")) {
			return overview();
		} else if (op.equals("host_getAllUsbDevices")) {
			return usbDevices(r.getParameter("hostUUID"), null);
		} else if (op.equals("host_getUsedUsbDevices")) {
			return usbDevices(r.getParameter("hostUUID"), true);
		} else if (op.equals("host_getFreeUsbDevices")) {
			return usbDevices(r.getParameter("hostUUID"), false);
		} else if (op.equals("drs_getStrategy")) {
			Cluster cluster = cluster(r.getParameter("clusterUUID"));
			return cluster.getDrsStrategy() == null ? new DrsStrategy() : cluster.getDrsStrategy();
		} else if (op.equals("drs_configStrategy")) {
			Cluster cluster = cluster(r.getParameter("clusterUUID"));
			cluster.setDrsStrategy(json(r, "strategy", DrsStrategy.class));
			return task(TaskType.CONFIG_DRS_STRATEGY, Types.TaskTargetType.CLUSTER, cluster.getName(), cluster.getName());
		} else if (op.equals("drs_config")) {
			Cluster cluster = cluster(r.getParameter("clusterUUID"));
			cluster.setIsDrsEnabled(Boolean.parseBoolean(r.getParameter("isEnable")));
			return task(cluster.getIsDrsEnabled() ? TaskType.OPEN_DRS : TaskType.CLOSE_DRS, Types.TaskTargetType.CLUSTER, cluster.getName(), cluster.getName());
		} else if (op.equals("drs_getStatus")) {
			return cluster(r.getParameter("clusterUUID")).getIsDrsEnabled();
		} else if (op.equals("alarm_getAllEvents")) {
			return seed.alarmEvents;
		} else if (op.equals("alarm_configStrategy")) {
			String path = r.getParameter("hostIP");
			alarmStrategies.put(path, json(r, "strategy", AlarmStrategy.class));
			return task(TaskType.CONFIG_ALARM_STRATEGY, Types.TaskTargetType.SYSTEM, path, path);
		} else if (op.equals("alarm_getStrategyConfig")) {
			AlarmStrategy strategy = alarmStrategies.get(r.getParameter("hostIP"));
			if (strategy == null) {
				throw fail("No alarm strategy is set for " + r.getParameter("hostIP") + ".");
			}
			return strategy;
		} else if (op.equals("history_getHostDefaultPerfs")) {
			Host host = host(r.getParameter("hostUUID"));
			List<HostPerf> list = new ArrayList<HostPerf>();
			for (HostPerf perf : seed.hostPerfs) {
				if (host.getUuid().equals(perf.getHostUuid())) {
					list.add(perf);
				}
			}
			return list;
		} else if (op.equals("history_getVMDefaultPerfs")) {
			VM vm = vm(r.getParameter("vmUUID"));
			List<VMPerf> list = new ArrayList<VMPerf>();
			for (VMPerf perf : seed.vmPerfs) {
				if (perf.getVmUuid().equals(vm.getConfig().getUuid())) {
					list.add(perf);
				}
			}
			return list;
		} else if (op.equals("storage_getAll")) {
			return allStorages();
		} else if (op.equals("storage_getInfo")) {
			return storage(r.getParameter("storageUUID"));
		} else if (op.equals("storage_getLocalStorageInfo")) {
			Host host = host(r.getParameter("hostUUID"));
			if (host.getRuntimeInfo() != null && host.getRuntimeInfo().getStorages() != null) {
				for (Storage storage : host.getRuntimeInfo().getStorages()) {
					if (Types.StorageType.LOCAL.equals(storage.getType())) {
						return storage;
					}
				}
			}
			throw fail("Host " + host.getIp() + " has no local storage.");
		} else if (op.equals("storage_getShareStorageInfo")) {
			Cluster cluster = cluster(r.getParameter("clusterUUID"));
			if (cluster.getStorage() == null) {
				throw fail("Cluster " + cluster.getName() + " has no shared storage.");
			}
			return cluster.getStorage();
		} else if (op.equals("task_getInfo")) {
			return taskInfo(r.getParameter("taskId"));
		} else if (op.equals("task_getAll")) {
			return new ArrayList<TaskInfo>(tasks);
		} else if (op.equals("task_getRecent")) {
			List<TaskInfo> recent = new ArrayList<TaskInfo>(tasks.subList(Math.max(0, tasks.size() - 10), tasks.size()));
			Collections.reverse(recent);
			return recent;
		} else if (op.equals("task_getCustomTasksWithPaging")) {
			// the completion filter comes as totalPage, the sort code as totalSize
			return page(Integer.parseInt(r.getParameter("currentPage")), Integer.parseInt(r.getParameter("totalPage")),
					Integer.parseInt(r.getParameter("pageSize")), Integer.parseInt(r.getParameter("totalSize")));
		}
		throw fail("Unknown operation " + op + ".");
	}

	private static long ip(String address) {
		long value = 0;
		for (String part : address.split("\\.")) {
			value = value * 256 + Integer.parseInt(part);
		}
		return value;
	}

	private Object handleCluster(String op, HttpServletRequest r) {
		if (op.equals("cluster_create")) {
			Cluster cluster = json(r, "cluster", Cluster.class);
			if (cluster.getName() == null) {
				throw fail("The cluster needs a name.");
			}
			for (Cluster other : clusters.values()) {
				if (other.getName().equals(cluster.getName())) {
					throw fail("Cluster " + cluster.getName() + " exists.");
				}
			}
			if (cluster.getUuid() == null) {
				cluster.setUuid(uuid());
			}
			cluster.setHosts(new ArrayList<Host>());
			cluster.setVcs(new ArrayList<VCluster>());
			cluster.setVctmpts(new ArrayList<VClusterTemplate>());
			clusters.put(cluster.getUuid(), cluster);
			return task(TaskType.CREATE_CLUSTER, Types.TaskTargetType.CLUSTER, cluster.getName(), cluster.getName());
		} else if (op.equals("cluster_getInfo")) {
			return cluster(r.getParameter("clusterUUID"));
		} else if (op.equals("cluster_getAll")) {
			return new ArrayList<Cluster>(clusters.values());
		} else if (op.equals("cluster_getAvailableHosts")) {
			List<Host> list = new ArrayList<Host>();
			for (Host host : managedHosts()) {
				if (clusterOf(host) == null) {
					list.add(host);
				}
			}
			return list;
		} else if (op.equals("cluster_addHostsOnline")) {
			Cluster cluster = cluster(r.getParameter("clusterUUID"));
			List<String> names = new ArrayList<String>();
			for (String key : values(r, "hostUUIDs")) {
				Host host = host(key);
				if (Types.ServerStatus.REMOVE.equals(host.getStatus()) || clusterOf(host) != null) {
					throw fail("Host " + key + " is not available.");
				}
				cluster.getHosts().add(host);
				names.add(host.getIp());
			}
			cluster.setHostNum(cluster.getHosts().size());
			return task(TaskType.ADD_HOST_ONLINE, Types.TaskTargetType.CLUSTER, cluster.getName(), cluster.getName(), names.toString());
		} else if (op.equals("cluster_getFCTargetNodes")) {
			List<String> shared = null;
			for (Host one : FormatUtil.toObjectList(r.getParameter("hosts"), Host.class)) {
				Host host = host(one.getUuid() != null ? one.getUuid() : one.getIp());
				List<String> names = new ArrayList<String>();
				List<FCTarget> targets = seed.fcTargets.get(host.getUuid());
				for (FCTarget target : targets == null ? new ArrayList<FCTarget>() : targets) {
					names.add(target.getNodeName());
				}
				if (shared == null) {
					shared = names;
				} else {
					shared.retainAll(names);
				}
			}
			return shared == null ? new ArrayList<String>() : shared;
		} else if (op.equals("cluster_mountOCFS")) {
			String nodeName = r.getParameter("hostUUID");
			boolean known = false;
			for (List<FCTarget> targets : seed.fcTargets.values()) {
				for (FCTarget target : targets) {
					known |= target.getNodeName().equals(nodeName);
				}
			}
			if (!known) {
				throw fail("FC target " + nodeName + " does not exist.");
			}
			if (mounts.containsKey(nodeName)) {
				throw fail("FC target " + nodeName + " is mounted.");
			}
			OCFSConfig config = new OCFSConfig();
			config.setAlias(nodeName);
			config.setNodeName(nodeName);
			config.setNodeWWN(r.getParameter("type"));
			mounts.put(nodeName, config);
			return task(TaskType.MOUNT_SHARE_OCFS, Types.TaskTargetType.CLUSTER, nodeName, nodeName, config.getNodeWWN());
		} else if (op.equals("cluster_umountOCFS")) {
			Cluster cluster = cluster(r.getParameter("hostUUID"));
			String alias = r.getParameter("type");
			if (mounts.remove(alias) == null) {
				throw fail("OCFS " + alias + " is not mounted.");
			}
			return task(TaskType.UMOUNT_SHARE_OCFS, Types.TaskTargetType.CLUSTER, cluster.getName(), cluster.getName(), alias);
		} else if (op.equals("vcTemplate_create")) {
			VCluster vc = vcluster(r.getParameter("vclusterUUID") != null ? r.getParameter("vclusterUUID") : r.getParameter("vClusterUuid"));
			VClusterTemplate template;
			if (r.getParameter("template") != null) {
				template = json(r, "template", VClusterTemplate.class);
			} else {
				template = new VClusterTemplate();
				template.setName(r.getParameter("name"));
				template.setDescription(r.getParameter("description"));
			}
			if (template.getName() == null) {
				throw fail("The template needs a name.");
			}
			Cluster cluster = cluster(vc.getCluster().getUuid());
			for (Cluster one : clusters.values()) {
				for (VClusterTemplate other : one.getVctmpts()) {
					if (other.getName().equals(template.getName())) {
						throw fail("VCluster template " + template.getName() + " exists.");
					}
				}
			}
			template.setUuid(uuid());
			template.setStatus(Types.Template.NORMAL);
			template.setVms(new ArrayList<VM>());
			for (VM vm : vc.getVms()) {
				template.getVms().add(vm.shadowClone());
			}
			cluster.getVctmpts().add(template);
			return task(TaskType.CREATE_VCLUSTER_TEMPLATE, Types.TaskTargetType.VCLUSTER_TEMPLATE, template.getName(), vc.getName(), template.getName());
		} else if (op.equals("vcTemplate_getAllInCluster")) {
			return new ArrayList<VClusterTemplate>(cluster(r.getParameter("clusterUUID")).getVctmpts());
		} else if (op.equals("vcTemplate_delete")) {
			VClusterTemplate template = template(r.getParameter("templateUUID"));
			for (Cluster cluster : clusters.values()) {
				cluster.getVctmpts().remove(template);
			}
			return task(TaskType.DELETE_VCLUSTER_TEMPLATE, Types.TaskTargetType.VCLUSTER_TEMPLATE, template.getName(), template.getName());
		}
		return handleVCluster(op, r);
	}

	private Object handleVCluster(String op, HttpServletRequest r) {
		if (op.equals("vcluster_create")) {
			Cluster cluster = cluster(r.getParameter("clusterUUID"));
			VCluster vc = newVCluster(cluster, r.getParameter("vclusterName"));
			return task(TaskType.CREATE_VCLUSTER_IN_CLUSTER, Types.TaskTargetType.VCLUSTER, vc.getName(), cluster.getName(), vc.getName());
		} else if (op.equals("vcluster_createByTemplate")) {
			VClusterTemplate template = template(r.getParameter("templateUUID"));
			Cluster cluster = null;
			for (Cluster one : clusters.values()) {
				cluster = one.getVctmpts().contains(template) ? one : cluster;
			}
			VCluster vc = newVCluster(cluster, r.getParameter("vclusterName"));
			for (VM vm : template.getVms()) {
				VMConfigInfo config = vm.getConfig().shadowClone();
				config.setName(vc.getName() + "-" + vm.getName());
				config.setUuid(null);
				vc.getVms().add(newVM(config, cluster));
			}
			return task(TaskType.CREATE_VCLUSTER_BY_TEMPLATE, Types.TaskTargetType.VCLUSTER, vc.getName(), template.getName(), vc.getName());
		} else if (op.equals("vcluster_getInfo")) {
			return count(vcluster(r.getParameter("vclusterUUID")));
		} else if (op.equals("vcluster_getInfoByName")) {
			return count(vcluster(r.getParameter("vclusterName")));
		} else if (op.equals("vcluster_getAllInCluster")) {
			List<VCluster> list = new ArrayList<VCluster>();
			for (VCluster vc : cluster(r.getParameter("clusterUUID")).getVcs()) {
				list.add(count(vc));
			}
			return list;
		} else if (op.equals("vcluster_modify")) {
			VCluster sent = json(r, "vcluster", VCluster.class);
			VCluster vc = vcluster(sent.getUuid());
			checkVClusterName(sent.getName(), vc);
			String old = vc.getName();
			vc.setName(sent.getName());
			return task(TaskType.MODIFY_VCLUSTER, Types.TaskTargetType.VCLUSTER, vc.getName(), old, vc.getName());
		}
		// getVMsMovable names the vcluster in its clusterUUID field
		VCluster vc = vcluster(op.equals("vcluster_getVMsMovable") ? r.getParameter("clusterUUID") : r.getParameter("vclusterUUID"));
		Cluster cluster = cluster(vc.getCluster().getUuid());
		String target = vc.getName();
		if (op.equals("vcluster_createVMByISO")) {
			VM vm = newVM(json(r, "config", VMConfigInfo.class), cluster);
			vc.getVms().add(vm);
			return task(TaskType.CREATE_VM_BY_ISO_IN_VCLUSTER, Types.TaskTargetType.VCLUSTER, target, target, vm.getName());
		} else if (op.equals("vcluster_createVMByTemplate") || op.equals("vcluster_copyVM")) {
			VM source = vm(op.equals("vcluster_copyVM") ? r.getParameter("vmUUID") : r.getParameter("templateUUID"));
			VM vm = copy(source, r.getParameter("vmName"), cluster);
			vc.getVms().add(vm);
			return task(op.equals("vcluster_copyVM") ? TaskType.COPY_VM : TaskType.CREATE_VM_BY_TEMPLATE, Types.TaskTargetType.VM, vm.getName(), source.getName(), vm.getName());
		} else if (op.equals("vcluster_batchCreateVMByTemplate")) {
			VM source = vm(r.getParameter("templateUUID"));
			int num = Integer.parseInt(r.getParameter("num"));
			for (int i = 1; i <= num; i++) {
				vc.getVms().add(copy(source, r.getParameter("vmName") + "-" + i, cluster));
			}
			return task(TaskType.BATCH_CREATE_VM, Types.TaskTargetType.VCLUSTER, target, source.getName(), r.getParameter("vmName"), num);
		} else if (op.equals("vcluster_deleteVM")) {
			VM vm = vm(r.getParameter("vmUUID"));
			if (!vc.getVms().contains(vm)) {
				throw fail("VM " + vm.getName() + " is not in vcluster " + target + ".");
			}
			deleteVM(vm);
			return task(TaskType.DELETE_VM_IN_VCLUSTER, Types.TaskTargetType.VCLUSTER, target, target, vm.getName());
		} else if (op.equals("vcluster_copy")) {
			VCluster copy = newVCluster(cluster, r.getParameter("vclusterName"));
			for (VM vm : vc.getVms()) {
				copy.getVms().add(copy(vm, copy.getName() + "-" + vm.getName(), cluster));
			}
			return task(TaskType.COPY_VCLUSTER, Types.TaskTargetType.VCLUSTER, copy.getName(), target, copy.getName());
		} else if (op.equals("vcluster_delete")) {
			for (VM vm : new ArrayList<VM>(vc.getVms())) {
				deleteVM(vm);
			}
			cluster.getVcs().remove(vc);
			return task(TaskType.DELETE_VCLUSTER, Types.TaskTargetType.VCLUSTER, target, target);
		} else if (op.equals("vcluster_getVMsMovable")) {
			List<VM> list = new ArrayList<VM>();
			for (VM vm : vms.values()) {
				if (cluster.getUuid().equals(vmCluster.get(vm.getConfig().getUuid())) && vclusterOf(vm) == null) {
					list.add(vm);
				}
			}
			return list;
		} else if (op.equals("vcluster_moveVMIn")) {
			for (String key : values(r, "vms")) {
				VM vm = vm(key);
				if (vclusterOf(vm) != null || clusterOf(vm) != cluster) {
					throw fail("VM " + vm.getName() + " cannot be moved into vcluster " + target + ".");
				}
				vc.getVms().add(vm);
			}
			return task(TaskType.MOVE_VM_IN_VCLUSTER, Types.TaskTargetType.VCLUSTER, target, target, values(r, "vms").toString());
		} else if (op.equals("vcluster_moveVMOut")) {
			VM vm = vm(r.getParameter("vmUUID"));
			if (!vc.getVms().remove(vm)) {
				throw fail("VM " + vm.getName() + " is not in vcluster " + target + ".");
			}
			return task(TaskType.MOVE_VM_OUT_VCLUSTER, Types.TaskTargetType.VCLUSTER, target, target, vm.getName());
		} else if (op.equals("vcluster_powerOn")) {
			powerVCluster(vc, Types.VClusterStatus.STARTED);
			return task(TaskType.POWER_ON_VCLUSTER, Types.TaskTargetType.VCLUSTER, target, target);
		} else if (op.equals("vcluster_powerOff")) {
			powerVCluster(vc, Types.VClusterStatus.STOPPED);
			return task(TaskType.POWER_OFF_VCLUSTER, Types.TaskTargetType.VCLUSTER, target, target);
		} else if (op.equals("vcluster_restart")) {
			powerVCluster(vc, Types.VClusterStatus.STARTED);
			return task(TaskType.RESTART_VCLUSTER, Types.TaskTargetType.VCLUSTER, target, target);
		} else if (op.equals("vcluster_shutdown")) {
			powerVCluster(vc, Types.VClusterStatus.STOPPED);
			return task(TaskType.SHUTDOWN_VCLUSTER, Types.TaskTargetType.VCLUSTER, target, target);
		}
		throw fail("Unknown operation " + op + ".");
	}

	private Object handleVM(String op, HttpServletRequest r) {
		if (op.startsWith("vnet_") || op.startsWith("nfs_") || op.startsWith("tools_")) {
			return handleNet(op, r);
		}
		if (op.equals("vm_getAll")) {
			return new ArrayList<VM>(vms.values());
		} else if (op.equals("vm_getAllCustom")) {
			List<CustomVM> list = new ArrayList<CustomVM>();
			for (VM vm : vms.values()) {
				list.add(customVM(vm));
			}
			return list;
		} else if (op.equals("vm_getAllInCluster")) {
			Cluster cluster = cluster(r.getParameter("clusterUUID"));
			List<VM> list = new ArrayList<VM>();
			for (VM vm : vms.values()) {
				if (clusterOf(vm) == cluster) {
					list.add(vm);
				}
			}
			return list;
		} else if (op.equals("vm_createByISO")) {
			Cluster cluster = cluster(r.getParameter("clusterUUID"));
			VM vm = newVM(json(r, "config", VMConfigInfo.class), cluster);
			return task(TaskType.CREATE_VM, Types.TaskTargetType.VM, vm.getName(), vm.getName(), cluster.getName());
		} else if (op.equals("vm_modify") || op.equals("vm_configDirectNetVNic")) {
			VMConfigInfo config = json(r, "config", VMConfigInfo.class);
			VM vm = vm(config.getUuid() != null ? config.getUuid() : config.getName());
			if (op.equals("vm_modify")) {
				config.setUuid(vm.getConfig().getUuid());
				config.setName(vm.getName());
				vm.setConfig(config);
				return task(TaskType.MODIFY_VM, Types.TaskTargetType.VM, vm.getName(), vm.getName());
			}
			List<String> nets = new ArrayList<String>();
			for (VNic nic : config.getNics() == null ? new ArrayList<VNic>() : config.getNics()) {
				nets.add(net(directNets, nic.getNetName(), "Direct net").getNetName());
				if (vm.getConfig().getNics() == null) {
					vm.getConfig().setNics(new ArrayList<VNic>());
				}
				vm.getConfig().getNics().add(nic);
			}
			return task(TaskType.CONFIG_DNET, Types.TaskTargetType.VM, vm.getName(), vm.getName(), nets.toString());
		} else if (op.equals("vm_createByTemplate")) {
			VM source = vm(r.getParameter("templateUUID"));
			VM vm = copy(source, r.getParameter("vmName"), clusterOf(source));
			return task(TaskType.CREATE_VM_BY_TEMPLATE, Types.TaskTargetType.VM, vm.getName(), source.getName(), vm.getName());
		} else if (op.equals("vm_batchCreateByTemplate")) {
			VM source = vm(r.getParameter("templateUUID"));
			int num = Integer.parseInt(r.getParameter("num"));
			for (int i = 1; i <= num; i++) {
				copy(source, r.getParameter("vmName") + "-" + i, clusterOf(source));
			}
			return task(TaskType.BATCH_CREATE_VM, Types.TaskTargetType.VM, r.getParameter("vmName"), source.getName(), r.getParameter("vmName"), num);
		} else if (op.equals("vm_configHA")) {
			boolean enable = Boolean.parseBoolean(r.getParameter("enableHA"));
			List<VM> found = new ArrayList<VM>();
			for (String key : values(r, "vmUUIDs")) {
				found.add(vm(key));
			}
			List<String> names = new ArrayList<String>();
			for (VM vm : found) {
				vm.setHaEnabled(enable);
				names.add(vm.getName());
			}
			return task(enable ? TaskType.OPEN_HA : TaskType.CLOASE_HA, Types.TaskTargetType.VM, names.toString(), names.toString());
		} else if (op.equals("vm_getSupportedOS")) {
			return seed.supportedOS;
		}
		VM vm = vm(op.equals("vm_getInfoByName") ? r.getParameter("vmName") : r.getParameter("vmUUID"));
		String name = vm.getName();
		String status = vm.getStatus();
		if (op.equals("vm_powerOn")) {
			power(vm, Types.VmStatus.STARTED);
			return task(TaskType.POWER_ON_VM, Types.TaskTargetType.VM, name, name);
		} else if (op.equals("vm_powerOff") || op.equals("vm_shutdown")) {
			power(vm, Types.VmStatus.STOPPED);
			return task(op.equals("vm_shutdown") ? TaskType.SHUTDOWN_VM : TaskType.POWER_OFF_VM, Types.TaskTargetType.VM, name, name);
		} else if (op.equals("vm_restart") || op.equals("vm_pause")) {
			if (!Types.VmStatus.STARTED.equals(status)) {
				throw fail("VM " + name + " is not started.");
			}
			power(vm, op.equals("vm_pause") ? Types.VmStatus.PAUSED : Types.VmStatus.STARTED);
			return task(op.equals("vm_pause") ? TaskType.PAUSE_VM : TaskType.RESTART_VM, Types.TaskTargetType.VM, name, name);
		} else if (op.equals("vm_resume")) {
			if (!Types.VmStatus.PAUSED.equals(status)) {
				throw fail("VM " + name + " is not paused.");
			}
			power(vm, Types.VmStatus.STARTED);
			return task(TaskType.RESUME_VM, Types.TaskTargetType.VM, name, name);
		} else if (op.equals("vm_delete")) {
			deleteVM(vm);
			return task(TaskType.DELETE_VM, Types.TaskTargetType.VM, name, name);
		} else if (op.equals("vm_copy")) {
			VM copy = copy(vm, r.getParameter("path"), clusterOf(vm));
			return task(TaskType.COPY_VM, Types.TaskTargetType.VM, copy.getName(), name, copy.getName());
		} else if (op.equals("vm_getHostsMovedIn")) {
			List<Host> list = new ArrayList<Host>(clusterOf(vm).getHosts());
			list.remove(vm.getRuntime().getHost());
			return list;
		} else if (op.equals("vm_migrate")) {
			Host sent = json(r, "host", Host.class);
			Host host = host(sent.getUuid() != null ? sent.getUuid() : sent.getIp());
			if (!vm.isMigratable() || !clusterOf(vm).getHosts().contains(host) || host.equals(vm.getRuntime().getHost())) {
				throw fail("VM " + name + " cannot be migrated to host " + host.getIp() + ".");
			}
			vm.getRuntime().setHost(host);
			return task(TaskType.MIGRATE_VM, Types.TaskTargetType.VM, name, name, host.getIp());
		} else if (op.equals("vm_getInfo") || op.equals("vm_getInfoByName")) {
			return vm;
		} else if (op.equals("vm_getRuntimeInfo")) {
			return vm.getRuntime();
		} else if (op.equals("vm_openVncConsole")) {
			if (!Types.VmStatus.STARTED.equals(status)) {
				throw fail("VM " + name + " is not started.");
			}
			return uuid();
		} else if (op.equals("vm_attachCdrom")) {
			vm.getConfig().setIsoPath(r.getParameter("cdrom"));
			return task(TaskType.ATTACH_CDROM, Types.TaskTargetType.VM, name, name, r.getParameter("cdrom"));
		} else if (op.equals("vm_detachCdrom")) {
			vm.getConfig().setIsoFile(null);
			return task(TaskType.DETACH_CDROM, Types.TaskTargetType.VM, name, name);
		} else if (op.equals("vm_hotAddDisk")) {
			VirtualDisk disk = json(r, "disk", VirtualDisk.class);
			if (vm.getConfig().getDisks() == null) {
				vm.getConfig().setDisks(new ArrayList<VirtualDisk>());
			}
			vm.getConfig().getDisks().add(disk);
			return task(TaskType.HOT_ATTACH_DISK, Types.TaskTargetType.VM, name, name, disk.getName());
		} else if (op.equals("vm_hotResizeDisk")) {
			VirtualDisk sent = json(r, "disk", VirtualDisk.class);
			for (VirtualDisk disk : vm.getConfig().getDisks() == null ? new ArrayList<VirtualDisk>() : vm.getConfig().getDisks()) {
				if (disk.getName().equals(sent.getName())) {
					disk.setSize(sent.getSize());
					return task(TaskType.HOT_RESIZE_DISK, Types.TaskTargetType.VM, name, name, disk.getName(), disk.getSize());
				}
			}
			throw fail("VM " + name + " has no disk " + sent.getName() + ".");
		} else if (op.equals("vm_hotAddVNic")) {
			VNic vnic = json(r, "vnic", VNic.class);
			if (vm.getConfig().getNics() == null) {
				vm.getConfig().setNics(new ArrayList<VNic>());
			}
			vm.getConfig().getNics().add(vnic);
			return task(TaskType.HOT_ADD_VNIC, Types.TaskTargetType.VM, name, name, vnic.getName());
		} else if (op.equals("vm_attachUsb")) {
			for (UsbDevice device : seed.usbDevices) {
				if (r.getParameter("usbId").equals(String.valueOf(device.getId())) || r.getParameter("usbId").equals(device.getDeviceAddr())) {
					if (device.getVmUuid() != null) {
						throw fail("USB device " + r.getParameter("usbId") + " is in use.");
					}
					device.setVmUuid(vm.getConfig().getUuid());
					vm.getConfig().setUsbDevice(device.getDeviceAddr());
					return task(TaskType.ATTACH_USB, Types.TaskTargetType.VM, name, name, device.getDeviceAddr());
				}
			}
			throw fail("USB device " + r.getParameter("usbId") + " does not exist.");
		} else if (op.equals("vm_detachUsb")) {
			freeUsb(vm);
			vm.getConfig().setUsbDevice(null);
			return task(TaskType.DETACH_USB, Types.TaskTargetType.VM, name, name);
		} else if (op.equals("vm_createSnapshot")) {
			VMSnapshot snapshot = json(r, "snapshot", VMSnapshot.class);
			if (snapshot.getName() == null || snapshotConfigs.containsKey(vm.getConfig().getUuid() + "/" + snapshot.getName())) {
				throw fail("VM " + name + " already has a snapshot named " + snapshot.getName() + ".");
			}
			vm.setSnapUID(vm.getSnapUID() + 1);
			snapshot.setId(vm.getSnapUID());
			snapshot.setCreateTime(now());
			vm.getSnaps().add(snapshot);
			snapshotConfigs.put(vm.getConfig().getUuid() + "/" + snapshot.getName(), FormatUtil.toJson(vm.getConfig()));
			return task(TaskType.CREATE_SNAPSHOT, Types.TaskTargetType.VM, name, name, snapshot.getName());
		} else if (op.equals("vm_revertToSnapshot") || op.equals("vm_deleteSnapshot")) {
			String snapshotName = r.getParameter("snapshotName");
			String key = vm.getConfig().getUuid() + "/" + snapshotName;
			if (!snapshotConfigs.containsKey(key)) {
				throw fail("VM " + name + " has no snapshot named " + snapshotName + ".");
			}
			if (op.equals("vm_revertToSnapshot")) {
				vm.setConfig(FormatUtil.toObject(snapshotConfigs.get(key), VMConfigInfo.class));
				return task(TaskType.REVERT_SNAPSHOT, Types.TaskTargetType.VM, name, name, snapshotName);
			}
			snapshotConfigs.remove(key);
			for (Iterator<VMSnapshot> it = vm.getSnaps().iterator(); it.hasNext();) {
				if (it.next().getName().equals(snapshotName)) {
					it.remove();
				}
			}
			return task(TaskType.DELETE_SNAPSHOT, Types.TaskTargetType.VM, name, name, snapshotName);
		} else if (op.equals("vm_getSnapshots")) {
			return new ArrayList<VMSnapshot>(vm.getSnaps());
		} else if (op.equals("vm_forceUpdateStatus")) {
			vm.setStatus(vm.getState());
			return null;
		} else if (op.equals("vm_getVNicType")) {
			return seed.nicTypes;
		}
		throw fail("Unknown operation " + op + ".");
	}

	private Object handleNet(String op, HttpServletRequest r) {
		if (op.equals("vnet_createDirectNet")) {
			DirectNet net = addNet(directNets, json(r, "dnet", DirectNet.class), "Direct net");
			return task(TaskType.CREATE_DIRECT_NET, Types.TaskTargetType.SYSTEM, net.getNetName(), net.getNetName());
		} else if (op.equals("vnet_getAllDirectNet")) {
			return new ArrayList<DirectNet>(directNets.values());
		} else if (op.equals("vnet_getDirectNetByName")) {
			return net(directNets, r.getParameter("netName"), "Direct net");
		} else if (op.equals("vnet_deleteDirectNet")) {
			DirectNet net = net(directNets, r.getParameter("uuid"), "Direct net");
			directNets.remove(net.getUuid());
			return task(TaskType.DELETE_DIRECT_NET, Types.TaskTargetType.SYSTEM, net.getNetName(), net.getNetName());
		} else if (op.equals("vnet_createRouter")) {
			Router router = addNet(routers, json(r, "router", Router.class), "Router");
			router.setiPMap(new ArrayList<IPMapping>());
			router.setPortMap(new ArrayList<PortMapping>());
			return task(TaskType.CREATE_ROUTER_NET, Types.TaskTargetType.SYSTEM, router.getNetName(), router.getNetName());
		} else if (op.equals("vnet_getAllRouter")) {
			return new ArrayList<Router>(routers.values());
		} else if (op.equals("vnet_checkRouterIsUsed")) {
			String ip = r.getParameter("uuid");
			for (Router router : routers.values()) {
				for (VNic nic : router.getVnics() == null ? new ArrayList<VNic>() : router.getVnics()) {
					if (ip.equals(nic.getIp())) {
						return Boolean.TRUE;
					}
				}
			}
			return Boolean.FALSE;
		} else if (op.equals("nfs_mount")) {
			String ip = r.getParameter("ip");
			if (ip == null || ip.trim().isEmpty()) {
				throw fail("The NFS server needs an address.");
			}
			nfsMounts.add(ip);
			return Boolean.TRUE;
		} else if (op.equals("nfs_isMounted")) {
			return nfsMounts.contains(r.getParameter("ip"));
		} else if (op.equals("nfs_getIsoFiles")) {
			return nfsMounts.isEmpty() ? null : seed.isoFiles;
		} else if (op.equals("tools_isVMToolsAvailable")) {
			VM vm = vm(r.getParameter("vmUUID"));
			if (!vm.getConfig().isToolsInstalled()) {
				throw fail("The tools are not installed in VM " + vm.getName() + ".");
			}
			return toolsVersion(false);
		} else if (op.equals("tools_isRouterToolsAvailable")) {
			Router router = router(r.getParameter("routerUUID"));
			if (!Boolean.TRUE.equals(router.getIsConfig())) {
				throw fail("The tools of router " + router.getNetName() + " are not configured.");
			}
			return toolsVersion(true);
		}
		Router router = router(r.getParameter("uuid"));
		String name = router.getNetName();
		if (op.equals("vnet_deleteRouter")) {
			routers.remove(router.getUuid());
			return task(TaskType.DELETE_ROUTER_NET, Types.TaskTargetType.SYSTEM, name, name);
		} else if (op.equals("vnet_configIPMapping")) {
			IPMapping mapping = json(r, "ipMapping", IPMapping.class);
			mapping.setId(nextId++);
			router.getiPMap().add(mapping);
			return task(TaskType.ADD_IP_MAPPING, Types.TaskTargetType.SYSTEM, name, name, mapping.getMappingIP(), mapping.getMappedIP());
		} else if (op.equals("vnet_configPortMapping")) {
			PortMapping mapping = json(r, "portMapping", PortMapping.class);
			mapping.setId(nextId++);
			router.getPortMap().add(mapping);
			return task(TaskType.ADD_PORT_MAPPING, Types.TaskTargetType.SYSTEM, name, name, mapping.getMappingIP() + ":" + mapping.getMappingPort(),
					mapping.getMappedIP() + ":" + mapping.getMappedPort());
		} else if (op.equals("vnet_configRouter")) {
			VNic vnic = json(r, "vnic", VNic.class);
			List<VNic> nics = new ArrayList<VNic>();
			for (VNic nic : router.getVnics() == null ? new ArrayList<VNic>() : router.getVnics()) {
				if (!nic.getName().equals(vnic.getName())) {
					nics.add(nic);
				}
			}
			nics.add(vnic);
			router.setVnics(nics);
			router.setIsConfig(Boolean.TRUE);
			return task(TaskType.CONFIG_ROUTER_NET, Types.TaskTargetType.SYSTEM, name, name, vnic.getName());
		} else if (op.equals("vnet_getRouterIP")) {
			if (router.getVnics() == null || router.getVnics().isEmpty()) {
				throw fail("Router " + name + " has no IP.");
			}
			return router.getVnics().get(0).getIp();
		} else if (op.equals("vnet_getIPMappings")) {
			return new ArrayList<IPMapping>(router.getiPMap());
		} else if (op.equals("vnet_getPortMappings")) {
			return new ArrayList<PortMapping>(router.getPortMap());
		} else if (op.equals("vnet_deleteIPMapping")) {
			String ip = r.getParameter("ip");
			for (IPMapping mapping : router.getiPMap()) {
				if (ip.equals(mapping.getMappingIP()) || ip.equals(String.valueOf(mapping.getId()))) {
					router.getiPMap().remove(mapping);
					return task(TaskType.DELETE_IP_MAPPING, Types.TaskTargetType.SYSTEM, name, name, ip);
				}
			}
			throw fail("Router " + name + " has no IP mapping " + ip + ".");
		} else if (op.equals("vnet_deletePortMapping")) {
			String port = r.getParameter("port");
			for (PortMapping mapping : router.getPortMap()) {
				if (port.equals(mapping.getMappingPort()) || port.equals(String.valueOf(mapping.getId()))) {
					router.getPortMap().remove(mapping);
					return task(TaskType.DELETE_PORT_MAPPING, Types.TaskTargetType.SYSTEM, name, name, port);
				}
			}
			throw fail("Router " + name + " has no port mapping " + port + ".");
		}
		throw fail("Unknown operation " + op + ".");
	}
}
