/*
 * Sends one byte array as a single UDP datagram to a given host or IP on the manager's port, using
 * a short-lived socket, as the body of its own thread.
 */
package com.ixleto.wuziqi.net;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

class UnicastSender implements Runnable {
	final NetworkManager manager;
	private final String host;
	private final byte[] data;

	UnicastSender(NetworkManager networkManager, String receiverHost, byte[] data) {
		this.manager = networkManager;
		this.host = receiverHost;
		this.data = data;
	}

	@Override
	public void run() {
		// 初始化数据报Socket
		try (DatagramSocket socket = new DatagramSocket()) {
			// Name resolution happens here on the sender thread; resolution and send failures are
			// only printed.
			InetAddress receiver = InetAddress.getByName(host);
			DatagramPacket outPacket = new DatagramPacket(data, data.length);
			outPacket.setAddress(receiver);
			outPacket.setPort(manager.port);
			// 发送UDP包
			socket.send(outPacket);
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}
}
