package com.ixleto.wuziqi.peer;

public interface StatusListener {
	/** 当开始/停止发现状态改变时 */
	void onToggled(boolean on);
	/** 当停止发现之后 */
	void onStop();
}
