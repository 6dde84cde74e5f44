/*
 * Adds nothing to VirtualNet except its own serialVersionUID and the DirectNet XStream alias.
 */
package com.caldanor.baron.pojo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("DirectNet")
public class DirectNet extends VirtualNet {
	private static final long serialVersionUID = 6853239842839129593L;
}
