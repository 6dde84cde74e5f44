/*
 * Checks TaskType detail text: one exact formatted message, then that getDetail runs without
 * throwing for every constant.
 */
package com.caldanor.baron.core.task;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TaskTypeTest {

	@Test
	public void detailIsTheMessageOfTheKeyFormattedWithTheArgs() {
		assertEquals("Migrate VM web01 to host node2", TaskType.MIGRATE_VM.getDetail(new Object[] { "web01", "node2" }));
	}

	@Test
	public void everyTaskTypeHasAMessage() {
		for (TaskType type : TaskType.values()) {
			type.getDetail(new Object[] { "a", "b", "c" });
		}
	}
}
