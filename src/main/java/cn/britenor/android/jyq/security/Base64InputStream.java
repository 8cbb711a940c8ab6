package cn.britenor.android.jyq.security;

import java.io.IOException;
import java.io.InputStream;

public class Base64InputStream extends InputStream {

	private InputStream in;

	private int[] buffer;

	private int position = 0;

	private boolean eof = false;

	public Base64InputStream(InputStream in) {
		this.in = in;
	}

	@Override
	public int read() throws IOException {

		int b = -1;

		if (buffer == null || position == buffer.length) {
			if (eof) {
				return b;
			} else {
				decodeChunk();
				if (buffer.length == 0) {
					buffer = null;
					return b;
				} else {
					position = 0;
				}
			}
		}

		b = buffer[position++];

		return b;
	}

	private void decodeChunk() throws IOException {

		// allocate memory for the last block with padding.
		char[] block = new char[4];
		int b;
		int n = 0;

		// read until block is full or EOF occurs.
		for (;;) {
			if ((b = in.read()) == -1) {
				if (n != 0) {
					throw new IOException("Bad base64 stream");
				} else {
					buffer = new int[0];
					eof = true;
					return;
				}
			} else if (Base64Constants.ALPHABET.indexOf((char) b) != -1
					|| (char) b == Base64Constants.PAD) {
				block[n++] = (char) b;
				if (n == 4) {
					break; // block is full
				}
			} else {
				if ((char) b == '\r' || (char) b == '\n') {
					continue;
				} else {
					throw new IOException("Bad base64 stream");
				}
			}
		}

		// if there's a PAD, ensure that all chars after that point are PADs.
		boolean pad = false;
		for (int i = 0; i < 4; i++) {
			if (block[i] != Base64Constants.PAD) {
				if (pad) {
					throw new IOException("Bad base64 stream");
				}
			} else if (!pad) {
				pad = true;
			}
		}

		// determine how many bytes are available.
		int npad = 0;

		if (block[3] == Base64Constants.PAD) {
			if (in.read() != -1) {
				throw new IOException("Bad base64 stream");
			}
			eof = true;
			npad++; // one pad
			if (block[2] == Base64Constants.PAD) {
				npad++; // two pad
			}
		}

		// produce the buffer.
		int val = 0;
		for (int i = 0; i < 4; i++) {
			if (block[i] != Base64Constants.PAD) {
				val |= Base64Constants.ALPHABET.indexOf(block[i]) << (3 - i) * 6;
			}
		}

		buffer = new int[3 - npad];
		for (int i = 0; i < buffer.length; i++) {
			buffer[i] = (val >>> ((2 - i) * 8)) & 0xFF;
		}
	}

	@Override
	public void close() throws IOException {
		in.close();
	}
}
