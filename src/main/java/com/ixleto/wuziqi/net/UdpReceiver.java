/*
 * Runs the receive loop on its own thread. It binds the manager's port, reads datagrams into a
 * 64-byte buffer, decodes each frame and acts on its command byte. Search and challenge depend on
 * the manager's discovering flag. Name and leave update the player list and notify listeners only
 * when the list changes. An accepted reply sets the local player used for later unicasts, and
 * ready, restart and move are forwarded to listeners. Frames that fail decoding, and unknown
 * commands, are dropped.
 */
package com.ixleto.wuziqi.net;

import com.ixleto.wuziqi.peer.Peer;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.NetworkInterface;
import java.util.Arrays;

/** UDP接收器 */
class UdpReceiver implements Runnable {
	final NetworkManager manager;
	
	UdpReceiver(NetworkManager networkManager) {
		this.manager = networkManager;
	}
	
	/** 循环接收信息，封装成Peer类，通知监听器 */
	@Override
	public void run() {
		/* 创建一个UDP数据报Socket */
		DatagramSocket socket = null;
		try {
			// If the port cannot be bound, the thread ends and nothing is ever received.
			socket = new DatagramSocket(manager.port);
		} catch (IOException e1) {
			e1.printStackTrace();
			return;
		}	
		// 创建一个封包：buf, length
		byte[] buf = new byte[64];
		// The buffer and packet are reused for every datagram; only the first getLength bytes
		// belong to the current one.
		DatagramPacket packet = new DatagramPacket(buf, buf.length);
		while (true) {
			try {
				// 持续接收
				socket.receive(packet);
				// 解码内容
				byte[] data = MessageCodec.decodeFrame(Arrays.copyOfRange(buf, 0, packet.getLength()));
				
				// 确保是校验通过的
				if(data != null){
					// 取得消息类型
					byte cmd = data[0];
					// 对方在搜索，加入自己
					if (cmd == MessageCodec.CMD_SEARCH) {
						// The searcher's address comes from the packet, since a search frame
						// carries no data.
						String ip = packet.getAddress().getHostAddress();
						if (manager.discovering) {
							System.out.println("\ufffd\u3c68\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd"+manager.hostName);
							manager.announce(ip);
						}

					} else if (cmd == MessageCodec.CMD_NAME && NetworkInterface.getByInetAddress(packet.getAddress()) == null) {
						// 读取IP和姓名，如果未收录过，则收录并通知监听器。本机发出的广播也会收到，不收录。
						String ip = packet.getAddress().getHostAddress();
						
						// 获取姓名
						String name = new String(Arrays.copyOfRange(data, 1, data.length), "UTF-8");
						
						System.out.println("@@@\ufffd\ufffd\u0221\ufffd\ufffd\ufffd\ufffd:"+name+"***"+ip);
						
						// 封装好友
						Peer p = new Peer(ip, name);
						// Because tryAddPlayer matches on name and IP, repeated announcements from
						// one player notify listeners only once.
						if (manager.tryAddPlayer(p)) {
							manager.notifyPeerJoined(p);
						}
					} else if (cmd == MessageCodec.CMD_LEAVE) {
						// 读取IP和姓名
						String ip = packet.getAddress().getHostAddress();
						// 获取姓名
						String name = new String(Arrays.copyOfRange(data, 1, data.length), "UTF-8");
						System.out.println("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd:"+name);
						// 封装好友
						Peer p = new Peer(ip, name);
						// 如果玩家列表移除该玩家，进一步尝试通知监听器。
						Peer removedplayer = manager.removePlayer(p);
						// A leave whose name and IP match no listed player produces no
						// notification.
						if (removedplayer != null) {
							manager.notifyPeerLeft(removedplayer);
						}
					} else if (cmd == MessageCodec.CMD_CHALLENGE) {
						String ip = packet.getAddress().getHostAddress();
						// Outside discovery the challenger is refused with FALSE at once and the
						// loop moves on to the next datagram.
						if (!manager.discovering) {
							// 停止搜索状态，回复忙
							manager.sendTo(ip, MessageCodec.encodeReply(MessageCodec.FALSE));
							continue;
						}
						// 读取对方姓名及IP，取得正确的Peer对象。如果能取得，进一步尝试通知监听器。
						String name = new String(Arrays.copyOfRange(data, 1, data.length), "UTF-8");
						System.out.println("\ufffd\ufffd\ufffd\ufffd:"+name+"\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u03f7");
						// 封装好友
						Peer pp = new Peer(ip, name);
						// 玩家存在
						if (pp != null) {
							manager.notifyChallenged(pp);
						}
					} else if (cmd == MessageCodec.CMD_REPLY && data.length >= 2) {
						// 对方开始
						if (data[1] == MessageCodec.TRUE) {
							// 保存IP
							Peer opponent = new Peer();
							// The IP is taken from the replying host's datagram, while the name
							// set is this host's own hostName.
							opponent.setIp(packet.getAddress().getHostAddress());
							opponent.setName(manager.hostName);
							// 设置为本地玩家
							manager.setLocalPlayer(opponent);
							// 本地玩家开始
							manager.notifyStartChanged(true);
						} else {
							// 本地玩家不开始
							manager.notifyStartChanged(false);
						}
					} else if (cmd == MessageCodec.CMD_READY && data.length >= 2) {
						// 对方准备状态切换
						byte b = data[1];
						// Any value other than 1 is treated as not ready.
						manager.notifyReadyChanged(b==1);
					} else if (cmd == MessageCodec.CMD_RESTART) {
						// 对方重新开始
						manager.notifyReset();
					} else if (cmd == MessageCodec.CMD_MOVE && data.length >= 3) {
						System.out.println("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u03bb\ufffd\ufffd:("+data[1]+","+data[2]+")");
						// Coordinates are signed bytes widened to int, so a sent 200 arrives as
						// -56.
						manager.dispatchMove(data[1], data[2]);
					}
				}
			} catch (IOException e) {
				// An I/O error on one datagram is printed and the loop keeps receiving.
				e.printStackTrace();
			}
		}
	}
	
}
