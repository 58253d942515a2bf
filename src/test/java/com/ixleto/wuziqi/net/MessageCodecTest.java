/*
 * Round-trips move, name and search messages through decodeFrame, which should give back the
 * command byte and then the payload, then alters a five-byte ready frame to check that damaged
 * input decodes to null.
 */
package com.ixleto.wuziqi.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import com.ixleto.wuziqi.peer.Peer;

import org.junit.Test;

public class MessageCodecTest {
	@Test
	public void framesComeBackOutAndBrokenPacketsAreRefused() {
		assertArrayEquals(new byte[] {MessageCodec.CMD_MOVE, 7, 3},
				MessageCodec.decodeFrame(MessageCodec.encodeMove((byte) 7, (byte) 3)));
		assertArrayEquals(new byte[] {MessageCodec.CMD_NAME, 'H', 'O', 'S', 'T'},
				MessageCodec.decodeFrame(MessageCodec.encodeName(new Peer("127.0.0.1", "HOST"))));
		assertArrayEquals(new byte[] {MessageCodec.CMD_SEARCH},
				MessageCodec.decodeFrame(MessageCodec.encodeSearch()));

		byte[] frame = MessageCodec.encodeReady(true);
		// Keeps only the first two bytes and the last one, so a shortened frame must be refused.
		assertNull(MessageCodec.decodeFrame(new byte[] {frame[0], frame[1], frame[4]}));
		byte[] badHead = frame.clone();
		badHead[0] = 0;
		assertNull(MessageCodec.decodeFrame(badHead));
		byte[] badTail = frame.clone();
		badTail[4] = 0;
		assertNull(MessageCodec.decodeFrame(badTail));
		byte[] longLength = frame.clone();
		// Changing byte 2 alone must also make decoding fail.
		longLength[2] = 2;
		assertNull(MessageCodec.decodeFrame(longLength));
	}
}
