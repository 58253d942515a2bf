package com.ixleto.wuziqi.net;

import com.ixleto.wuziqi.peer.Peer;
import java.io.UnsupportedEncodingException;

/**
 * 
 * 编解码器。
 * 输出的数据包不要超过64字节。
 */
public class MessageCodec {
	
	/** 头 */
	private static final byte HEAD = (byte)0xFA;
	/** 尾 */
	private static final byte TAIL = (byte)0xAB;
	
	/** true for yes. */
	public static final byte TRUE = (byte)0xE1;
	/** false for no. */
	public static final byte FALSE = (byte)0xE0;
	
	/** search for opponent. */
	public static final byte CMD_SEARCH = (byte)0xA1;
	/** reply to challenge. */
	public static final byte CMD_REPLY = (byte)0xB1;
	/** send name & address. */
	public static final byte CMD_NAME = (byte)0xA2;
	/** send leave. */
	public static final byte CMD_LEAVE = (byte)0xA0;
	/** send challenge. */
	public static final byte CMD_CHALLENGE = (byte)0xB0;
	/** send ready info */
	public static final byte CMD_READY = (byte)0xB2;
	
	/** send move. */
	public static final byte CMD_MOVE = (byte)0xBB;
	/** 重新开始 */
	public static final byte CMD_RESTART = (byte)0xB3;
	
	public static byte[] encodeSearch() {
		return encodeFrame(CMD_SEARCH, null);
	}
	
	public static byte[] encodeName(Peer p) {
		byte[] data = null;
		try {
			data = encodeFrame(CMD_NAME, p.getName().getBytes("utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return data;
	}

	public static byte[] encodeReply(byte b){
		return encodeFrame(CMD_REPLY, new byte[]{b});
	}
	
	public static byte[] encodeReady(boolean isready) {
		return encodeFrame(CMD_READY, new byte[] {(byte) (isready ? 1 : 0)});
	}
	
	public static byte[] encodeLeave(Peer p) {
		byte[] data = null;
		try {
			data = encodeFrame(CMD_LEAVE, p.getName().getBytes("utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return data;
	}
	
	public static byte[] encodeChallenge(Peer p) {
		byte[] data = null;
		try {
			data = encodeFrame(CMD_CHALLENGE, p.getName().getBytes("utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return data; 
	}
	
	/** 走法编码为字节数组
	 * @param x 五子棋横坐标
	 * @param y 五子棋纵坐标
	 */
	public static byte[] encodeMove(byte x, byte y) {
		return encodeFrame(CMD_MOVE, new byte[] {x, y});
	}
	
	/** 重新开始编码为字节数组 */
	public static byte[] encodeRestart() {
		return encodeFrame(CMD_RESTART, null);
	}
	
	/**
	 * 编码要发送的内容
	 * @return
	 * 数据格式：
	 * --------+--------+-----+--------+--------
	 *  0xFA   | STX    | LEN | DATA   | 0xAB  
	 * --------+--------+-----+--------+--------
	 * 注：
	 * STX：1字节命令
	 * LEN：1字节长度位。
	 * DATA：0-255字节长度的串。
	 */
	private static byte[] encodeFrame(byte cmd, byte[] data) {	
		int size = 4;
		byte dataLen = 0;
		if (data!=null) {
			size += data.length;
			dataLen = (byte) data.length;
		}
		byte[] temp = new byte[size];
		
		temp[0] = HEAD;
		temp[size-1] = TAIL;
		temp[1] = cmd;
		temp[2] = dataLen;
		
		if (data!=null) {
			// 将data数组从0开始的data.length个元素复制到temp数组的从3开始的data.length个位置上。
			System.arraycopy(data, 0, temp, 3, data.length);
		}
		// 转化为字节数组
		return temp;
	}
	
	/**
	 * 解码缓冲区到数据
	 * @param buf 输入数据
	 * @return
	 * 输出数据的格式：
	 * ----- + ----- + ----
	 *  STX  | LEN  | DATA 
	 * ----- + ----- + ----
	 */
	public static byte[] decodeFrame(byte[] buf) {
		// 校验最小长度
		if (buf == null || buf.length < 4) {
			return null; // 报文错误
		}
		// 校验头尾
		if (buf[0] != HEAD || buf[buf.length-1] != TAIL) {
			return null; // 报文错误
		}
		// 取得长度位
		int len = 1 + (buf[2] & 0xff);
		// 校验长度位与报文长度是否相符
		if (len + 3 > buf.length) {
			return null; // 报文错误
		}
		// 初始化返回的数组
		byte[] retval = new byte[len];
		// 取得STX
		retval[0] = buf[1];
		// 取得DATA
		System.arraycopy(buf, 3, retval, 1, len-1);
		// 返回数据
		return retval;
	}


}
