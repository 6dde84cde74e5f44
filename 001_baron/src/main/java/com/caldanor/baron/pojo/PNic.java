package com.caldanor.baron.pojo;

import java.io.Serializable;

/**
 * 物理网卡
 */
public class PNic implements Serializable {
}
