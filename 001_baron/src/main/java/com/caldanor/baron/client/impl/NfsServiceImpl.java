/*
 * Turns NFS REST replies into Java values: a list of ISOFile entries, or a single boolean for
 * mounting and mount checks. Each call sends the stored token first, parses the reply with fromXML
 * and throws IVirtualException when the reply has an error.
 */
package com.caldanor.baron.client.impl;

import com.caldanor.baron.client.NfsService;
import com.caldanor.baron.client.rest.NfsRestService;
import com.caldanor.baron.client.support.IVirtualException;
import com.caldanor.baron.common.util.FormatUtil;
import com.caldanor.baron.framework.result.Result;
import com.caldanor.baron.pojo.ISOFile;

import java.util.ArrayList;
import java.util.List;

import org.jboss.resteasy.client.ProxyFactory;

/**
 * NFS client: ISO files, mount and mount state by NFS server IP.
 */
public class NfsServiceImpl implements NfsService {

	private String token = "";
	private NfsRestService client;

	public NfsServiceImpl(String url, String token){
		client = ProxyFactory.create(NfsRestService.class, url);
		this.token = token;
	}

	/**
	 * A reply without data gives a new empty list instead of null.
	 */
	@Override
	public List<ISOFile> getIsoFiles() {
		String str = client.getIsoFiles(token);
		Result<ISOFile> result = (Result<ISOFile>) FormatUtil.fromXML(str, new Class[]{Result.class, ISOFile.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null){
			return result.getData();
		}else{
			return new ArrayList<ISOFile>();
		}
	}

	/**
	 * Returns a primitive boolean, so a null first data element would be unboxed and throw
	 * NullPointerException; no data at all gives false.
	 */
	@Override
	public boolean mount(String ip) {
		String str = client.mount(token, ip);
		Result<Boolean> result = (Result<Boolean>) FormatUtil.fromXML(str, new Class[]{Result.class, Boolean.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null){
			return result.getData().get(0);
		}else{
			return false;
		}
	}

	/**
	 * Returns a boxed Boolean, so a null first element passes through unchanged; no data still
	 * gives false rather than null.
	 */
	@Override
	public Boolean isMounted(String ip) {
		String str = client.isMounted(token, ip);
		Result<Boolean> result = (Result<Boolean>) FormatUtil.fromXML(str, new Class[]{Result.class, Boolean.class});
		if(result.getError() != null){
			throw new IVirtualException(result.getError().getMessage());
		}else if(result.getData() != null){
			return result.getData().get(0);
		}else{
			return false;
		}
	}
}
