package com.caldanor.baron.pojo;

import java.io.Serializable;

/**
 * 虚机内tools的版本信息
 */
public class VMToolsInfo implements Serializable {
}
