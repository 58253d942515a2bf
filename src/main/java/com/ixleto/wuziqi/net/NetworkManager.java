/*
 * Holds the shared networking state as one lazily created instance whose constructor starts the
 * UDP receiver thread. Each outgoing message is framed by MessageCodec and sent on a new thread,
 * either as a broadcast or as a unicast to one IP. The receiver thread calls the package-private
 * notify and dispatch methods, which fan events out to registered PeerListener objects, and
 * tryAddPlayer/removePlayer, which maintain the discovered player list. The receiver reads
 * discovering and hostName, and sets localPlayer on an accepted reply; move, ready and restart
 * messages are then sent to that player's IP.
 */
package com.ixleto.wuziqi.net;

import com.ixleto.wuziqi.peer.Peer;
import com.ixleto.wuziqi.peer.PeerListener;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** 单实例模式 */
public class NetworkManager {
	
	/** 网络单例 */
	private static NetworkManager instance = null;
	
	/** 所有监听器：网络线程通知时，界面线程可同时添加或移除 */
	private List listeners = new CopyOnWriteArrayList();
	
	/* 广播地址 */
	final String broadcastAddress = System.getProperty("wuziqi.broadcast", "255.255.255.255");
	/* 广播端口 */
	final int port = 20145;
	// 我的名字
	String hostName = "HOST";
	
	// 正在搜索状态
	boolean discovering = false;
	
	/** 在线玩家 */
	private List players = new ArrayList();
	
	/** 本地玩家 */
	private Peer localPlayer;
	
	/** 单例 */
	public static NetworkManager getInstance(){
		// The first call creates the instance and so starts the receiver thread; later calls
		// return that same object.
		if(instance==null){
			instance = new NetworkManager();
		}
		return instance;
	}
	
	/** 构造方法 */
	private NetworkManager(){
		// 启动UDP接收器
		startReceiver();
	}
	
	/** 启动UDP接收器 */
	private void startReceiver(){
		// The receiver loops for the life of the process, unless binding the port fails.
		new Thread(new UdpReceiver(this)).start();
	}
	
	/** 广播内容 */
	private boolean broadcast(byte[] data) {
		// Returns true as soon as the thread is started; a send failure is only printed by the
		// sender thread.
		new Thread(new BroadcastSender(this, data)).start();
		return true;
	}
	
	/** 向指定IP发送内容 */
	boolean sendTo(String ip, byte[] data) {
		// Same contract as broadcast: true means only that the sending thread was started.
		new Thread(new UnicastSender(this, ip, data)).start();
		return true;
	}
	
	/** 当本地玩家游戏状态发生变化时，由网络线程调用 */
	void notifyStartChanged(boolean start){
		// Runs on the receiver thread; iterating the copy-on-write list lets listeners be added or
		// removed during a callback.
		for(Object l : listeners){
			((PeerListener)l).onStartChanged(start);
		}
	}
	
	/** 当成员准备状态改变时，由网络线程调用 */
	void notifyReadyChanged(boolean isready) {
		for(Object l : listeners){
			((PeerListener)l).onReadyChanged(isready);
		}
	}
	
	/** 尝试添加玩家，返回true表示未添加过。 */
	boolean tryAddPlayer(Peer player){
		boolean success = false;
		synchronized (players) {
			if(!players.contains(player)){
				players.add(player);
				success = true;
			}
		}
		return success;
	}
	
	/** 移除指定的玩家，返回移除的玩家，如未移除任何玩家返回null。 */
	final Peer removePlayer(Peer player){
		Peer result = null;
		synchronized (players) {
			if(players.contains(player)){
				players.remove(player);
				result = player;
			}
		}
		return result;
	}
	
	/** 在UDP接收器里调用 */
	final void notifyPeerJoined(Peer newPeer) {
		for(Object l : listeners){
			((PeerListener)l).onPeerJoined(newPeer);
		}
	}
	
	/** 在UDP接收器里调用 */
	final void notifyPeerLeft(Peer left) {
		for(Object l : listeners){
			((PeerListener)l).onPeerLeft(left);
		}
	}
	
	/** 当从UDP接收线程收到挑战 */
	final void notifyChallenged(Peer p) {
		for(Object l : listeners){
			((PeerListener)l).onChallenged(p);
		}
	}
	
	/** 当收到走法。x、y为走的位置。 */
	void dispatchMove(int x, int y){
		for(Object l : listeners){
			((PeerListener)l).onMove(x, y);
		}
	}
	
	/** 当重新开始 */
	final void notifyReset(){
		for(Object l : listeners){
			((PeerListener)l).onReset();
		}
	}
	
	/** 向游戏监听器列表添加监听器 */
	public void addListener(PeerListener peerListener) {
		synchronized (listeners) {
			listeners.add(peerListener);	
			System.out.println("################################:"+listeners.size());
		}
	}
	
	/** 发送[走法]指令 */
	public boolean sendMove(byte x, byte y) {
		// Nothing is sent until a local player is set, for example by the receiver after an
		// accepted reply.
		if (localPlayer != null) {
			return this.sendTo(localPlayer.getIp(), MessageCodec.encodeMove(x, y));
		} else {
			return false;
		}
	}
	
	/** 发送挑战 */
	public boolean sendChallenge(Peer p) {
		// 封装自己
		Peer me = new Peer();
		// Only the name goes on the wire; the receiver takes the sender's IP from the datagram
		// source address.
		me.setName(hostName);
		return this.sendTo(p.getIp(), MessageCodec.encodeChallenge(me));
	}
	
	/** 自我介绍。如果有指定的ip，发送单播。无论是否发送单播都发送全网广播。*/
	public boolean announce(String unicastIp){
		// 封装自己
		Peer me = new Peer();
		me.setName(hostName);
		// 发送单播
		if (unicastIp != null) {
			this.sendTo(unicastIp, MessageCodec.encodeName(me));
		}
		// The result reflects only the broadcast, not the optional unicast.
		return this.broadcast(MessageCodec.encodeName(me));
	}
	
	/** 回复挑战 */
	public boolean sendReply(boolean accept, Peer target) {
		if (accept) {
			return this.sendTo(target.getIp(), MessageCodec.encodeReply(MessageCodec.TRUE));
		} else {
			return this.sendTo(target.getIp(), MessageCodec.encodeReply(MessageCodec.FALSE));
		}
	}
	
	/** 发送[准备]包 */
	public boolean sendReady(boolean isready){
		if(localPlayer != null){
			return this.sendTo(localPlayer.getIp(), MessageCodec.encodeReady(isready));
		} else {
			return false;
		}
	}
	
	/** 设置本地玩家 */
	public void setLocalPlayer(Peer p){
		this.localPlayer = p;
	}
	
	/** 从游戏监听器列表移除监听器 */
	public void removeListener(PeerListener peerListener) {
		synchronized(listeners){
			listeners.remove(peerListener);
		}
	}
	
	/** 发送重新开始 */
	public boolean sendRestart() {
		if (localPlayer != null) {
			return this.sendTo(localPlayer.getIp(), MessageCodec.encodeRestart());
		} else {
			return false;
		}
	}

	/** 搜索加入自己的在线连接 */
	public boolean broadcastSearch() {
		// Other hosts answer a search only while their own discovering flag is set, by announcing
		// to the searcher's IP.
		return this.sendTo(broadcastAddress, MessageCodec.encodeSearch());
	}

	/** 发送离开 */
	public boolean sendLeave() {
		// 封装自己
		Peer me = new Peer();
		me.setName(hostName);
		return this.broadcast(MessageCodec.encodeLeave(me));
	}

	/** 获取所有好友 */
	public List getPlayers(){
		// The live list itself is returned; the receiver thread changes it under a lock on this
		// same object.
		return this.players;
	}
	
	/** 开始搜索在线连接 */
	public void startDiscovery(){
		// While discovering, the receiver answers searches and passes challenges on; otherwise
		// challenges get an automatic FALSE reply.
		discovering = true;
		// 发送广播，告诉其它玩家
		this.announce(null);
	}
	
	/** 停止搜索在线连接 */
	public void stopDiscovery(){
		discovering = false;
	}
	
	/** 清除所有玩家 */
	public void clearPlayers(){
		synchronized(players){
			players.clear();
		}
	}
}
