/*
 * Holds a player's IP and name. Two peers are equal when both match, which is how the player list
 * detects duplicates.
 */
package com.ixleto.wuziqi.peer;

public class Peer {
	private String ip;
	private String name;
	
	public Peer(){
		
	}
	
	public Peer(String ip, String name){
		this.ip = ip;
		this.name = name;
	}
	
	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public boolean equals(Object o){
		Peer p = (Peer) o;
		// Both name and IP must already be set on this peer before comparing.
		return this.getName().equals(p.getName()) && this.getIp().equals(p.getIp()); 
	}
	
	@Override
	public String toString(){
		return name + ":" + ip;
	}
}
