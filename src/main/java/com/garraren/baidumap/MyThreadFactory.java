/*
 * Hands out one lazily created single-thread executor; the synchronized getter stops two from
 * being made, and tasks run one at a time in submission order.
 */
package com.garraren.baidumap;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台任务共用的线程池
 */
public class MyThreadFactory {
	private static ExecutorService executor = null;

	public static synchronized ExecutorService getInstance() {
		if (executor == null) {
			executor = Executors.newSingleThreadExecutor();
		}
		return executor;
	}
}
