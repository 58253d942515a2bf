/*
 * Sends one byte array as a single UDP broadcast datagram to the manager's broadcast address and
 * port, using a short-lived socket, as the body of its own thread.
 */
package com.ixleto.wuziqi.net;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/** 用于发送全网广播 */
class BroadcastSender implements Runnable {
	final NetworkManager manager;
	private final byte[] data;

	BroadcastSender(NetworkManager networkManager, byte[] data) {
		this.manager = networkManager;
		this.data = data;
	}

	@Override
	public void run() {
		// 初始化数据报Socket
		try (DatagramSocket socket = new DatagramSocket()) {
			InetAddress broadcastIp = InetAddress.getByName(manager.broadcastAddress);
			// Without SO_BROADCAST the operating system may refuse a send to a broadcast address.
			socket.setBroadcast(true);
			DatagramPacket outPacket = new DatagramPacket(data, data.length);
			outPacket.setAddress(broadcastIp);
			outPacket.setPort(manager.port);
			// 发送UDP包
			socket.send(outPacket);
		} catch(Exception ex) {
			// Failures are only printed and are not reported to the caller.
			ex.printStackTrace();
		}
	}

}
