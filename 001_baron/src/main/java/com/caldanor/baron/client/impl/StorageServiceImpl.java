/*
 * Storage lookup client that calls a RESTEasy proxy with the stored token and decodes each XML
 * reply into a Result. The single-item lookups first check that the uuid is non-empty and in
 * lower-case 8-4-4-4-12 hex form, so a bad id fails locally with an IVirtualException before any
 * request is made. Server errors are rethrown with their message. A missing list becomes an empty
 * list, while a missing single item becomes null.
 */
package com.caldanor.baron.client.impl;

import com.caldanor.baron.client.StorageService;
import com.caldanor.baron.client.rest.StorageRestService;
import com.caldanor.baron.client.support.IVirtualException;
import com.caldanor.baron.common.util.FormatUtil;
import com.caldanor.baron.framework.result.Result;
import com.caldanor.baron.pojo.Storage;

import java.util.ArrayList;
import java.util.List;

import org.jboss.resteasy.client.ProxyFactory;

public class StorageServiceImpl implements StorageService {

	private StorageRestService storageRestService;
	/**
	 * Set only by the constructor; there is no setter, so each instance keeps its token for life.
	 */
	private String token;
	
	public StorageServiceImpl(String url,String token){
		storageRestService = ProxyFactory.create(StorageRestService.class, url);
		this.token = token;
	}
	
	@Override
	public List<Storage> getAllStorage() {
		String resultXML = storageRestService.getAllStorage(token);
		 Result<Storage> result = (Result<Storage>) FormatUtil.fromXML(resultXML,
		 new Class[] {Result.class, Storage.class});
		 // Error takes priority over data; no data gives an empty list instead of null.
		 if(result.getError()!=null)
			 throw new IVirtualException(result.getError().getMessage());
		 else if(result.getData()==null)
			 return new ArrayList<Storage>();
		 else
			 return result.getData();
	}

	@Override
	public Storage getLocalStorageInfo(String hostUUID) {
		// The null and empty checks come first so that matches is never called on null.
		if(hostUUID==null||hostUUID.isEmpty())
			throw new IVirtualException("The uuid of host cannot be null or empty.");
		else if(!hostUUID.matches("^[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}$"))
			throw new IVirtualException("The uuid of host is invalid.");
		String resultXML = storageRestService.getLocalStorageInfo(token, hostUUID);
		 Result<Storage> result = (Result<Storage>) FormatUtil.fromXML(resultXML,
		 new Class[] {Result.class, Storage.class});
		 // Unlike getAllStorage, a reply without data returns null, so callers must check for it.
		 // When data is present, only the first entry is returned.
		 if(result.getError()!=null)
			 throw new IVirtualException(result.getError().getMessage());
		 else if(result.getData()==null)
			 return null;
		 else
			 return result.getData().get(0);
	}

	@Override
	public Storage getShareStorageInfo(String clusterUUID) {
		// Same validation as the host lookup, but the error messages name the cluster.
		if(clusterUUID==null||clusterUUID.isEmpty())
			throw new IVirtualException("The uuid of cluster cannot be null or empty.");
		else if(!clusterUUID.matches("^[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}$"))
			throw new IVirtualException("The uuid of cluster is invalid.");
		String resultXML = storageRestService.getShareStorageInfo(token, clusterUUID);
		 Result<Storage> result = (Result<Storage>) FormatUtil.fromXML(resultXML,
		 new Class[] {Result.class, Storage.class});
		 if(result.getError()!=null)
			 throw new IVirtualException(result.getError().getMessage());
		 else if(result.getData()==null)
			 return null;
		 else
			 return result.getData().get(0);
	}
	@Override
	public Storage getStorageInfo(String storageUUID) {
		// Same checks again for a storage uuid, before the token and uuid are sent to the proxy.
		if(storageUUID==null||storageUUID.isEmpty())
			throw new IVirtualException("The uuid of storage cannot be null or empty.");
		else if(!storageUUID.matches("^[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}$"))
			throw new IVirtualException("The uuid of storage is invalid.");
		String resultXML = storageRestService.getStorageInfo(token, storageUUID);
		 Result<Storage> result = (Result<Storage>) FormatUtil.fromXML(resultXML,
		 new Class[] {Result.class, Storage.class});
		 // Error first, then null for missing data, then the first entry, the same order as the
		 // other single-item lookups.
		 if(result.getError()!=null)
			 throw new IVirtualException(result.getError().getMessage());
		 else if(result.getData()==null)
			 return null;
		 else
			 return result.getData().get(0);
	}

}
