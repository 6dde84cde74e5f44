/*
 * Declares only a serialVersionUID, which fixes the version of the serialized form at 1.
 */
package com.caldanor.baron.pojo;

import java.io.Serializable;

/**
 * 共享存储目标
 */
public class StorageTarget implements Serializable {
	private static final long serialVersionUID = 1L;
}
