/*
 * Encodes bytes written to it as Base64 onto the wrapped stream. It packs up to three bytes into
 * bits and emits four characters per group through flushBlock, which pads a partial group. close
 * flushes before closing the wrapped stream.
 */
package cn.britenor.android.jyq.security;

import java.io.IOException;
import java.io.OutputStream;

public class Base64OutputStream extends OutputStream {

	private OutputStream out = null;

	private int bits = 0;

	private int bitCount = 0;

	private int lineCount = 0;

	private int lineLength = 0;

	public Base64OutputStream(OutputStream out, int breakLines) {
		this.out = out;
		lineLength = breakLines;
	}

	public Base64OutputStream(OutputStream out) {
		this(out, 76);
	}

	@Override
	public void write(int b) throws IOException {

		bits |= (b & 0xFF) << (16 - bitCount * 8);
		bitCount++;

		if (bitCount == 3) {
			flushBlock();
		}
	}

	@Override
	public void close() throws IOException {
		flushBlock();
		out.close();
	}

	protected void flushBlock() throws IOException {

		if (bitCount > 0) {

			// A break is written only when lineCount equals lineLength exactly. Since lineCount
			// grows by 4, a length that is not a multiple of 4 never breaks, and a value of 0 or
			// less disables breaks.
			if (lineLength > 0 && lineCount == lineLength) {
				out.write("\r\n".getBytes());
				lineCount = 0;
			}

			// take 6 bits, look them up in the alphabet and output the
			// corresponding byte.
			int c1 = (bits << 8) >>> 26;
			int c2 = (bits << 14) >>> 26;
			int c3 = (bits << 20) >>> 26;
			int c4 = (bits << 26) >>> 26;

			char oc1 = Base64Constants.ALPHABET.charAt(c1);
			char oc2 = Base64Constants.ALPHABET.charAt(c2);
			// With one byte held, both c3 and c4 become PAD, and with two bytes only c4 does. For
			// example, a lone 0x4D gives alphabet indices 19 and 16 followed by two PADs.
			char oc3 = (bitCount < 2) ? Base64Constants.PAD : Base64Constants.ALPHABET
					.charAt(c3);
			char oc4 = (bitCount < 3) ? Base64Constants.PAD : Base64Constants.ALPHABET
					.charAt(c4);

			out.write(oc1);
			out.write(oc2);
			out.write(oc3);
			out.write(oc4);

			lineCount += 4;

			bitCount = 0;
			bits = 0;
		}
	}
}
