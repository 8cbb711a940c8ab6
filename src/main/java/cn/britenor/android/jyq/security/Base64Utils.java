/*
 * Provides Base64 encoding and decoding over strings, byte arrays, streams and files, all
 * funnelling into the stream pair. encode wraps the output in Base64OutputStream, decode wraps the
 * input in Base64InputStream, and copy moves the bytes between them. The string and array forms
 * run over in-memory streams and rethrow IOException as RuntimeException, while the stream and
 * file forms let IOException through. Line breaks appear only when a positive breakLines is given.
 */
package cn.britenor.android.jyq.security;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

public class Base64Utils {

	public static String encode(String data) throws RuntimeException {

		// data.getBytes() uses the platform default charset; the overload that takes a charset
		// fixes the encoding explicitly.
		byte[] encoded = encode(data.getBytes());
		try {
			return new String(encoded, "ASCII");
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException("ASCII is not supported!", e);
		}
	}

	public static String encode(String data, String charset)
			throws RuntimeException {

		byte[] encoded;

		try {
			encoded = data.getBytes(charset);
		} catch (UnsupportedEncodingException ex) {
			throw new RuntimeException("Unsupported charset: " + charset, ex);
		}

		encoded = encode(encoded);

		try {
			return new String(encoded, "ASCII");
		} catch (UnsupportedEncodingException ex) {
			throw new RuntimeException("ASCII is not supported!", ex);
		}
	}

	public static String decode(String data) throws RuntimeException {

		byte[] decoded;

		try {
			decoded = data.getBytes("ASCII");
		} catch (UnsupportedEncodingException ex) {
			throw new RuntimeException("ASCII is not supported!", ex);
		}

		decoded = decode(decoded);

		// Decoded bytes are read back with the platform default charset, and decode(String,
		// String) lets the caller choose one instead.
		return new String(decoded);
	}

	public static String decode(String data, String charset)
			throws RuntimeException {

		byte[] decoded;

		try {
			decoded = data.getBytes("ASCII");
		} catch (UnsupportedEncodingException ex) {
			throw new RuntimeException("ASCII is not supported!", ex);
		}

		decoded = decode(decoded);

		try {
			return new String(decoded, charset);
		} catch (UnsupportedEncodingException ex) {
			throw new RuntimeException("Unsupported charset: " + charset, ex);
		}
	}

	public static byte[] encode(byte[] data) throws RuntimeException {
		// A breakLines of 0 turns off line breaks, so the result is one unbroken line.
		return encode(data, 0);
	}

	public static byte[] encode(byte[] data, int breakLines)
			throws RuntimeException {

		ByteArrayInputStream in = new ByteArrayInputStream(data);
		ByteArrayOutputStream out = new ByteArrayOutputStream();

		try {
			encode(in, out, breakLines);
		} catch (IOException ex) {
			throw new RuntimeException("Unexpected I/O error", ex);
		} finally {
			try {
				in.close();
			} catch (Throwable ignored) {
			}
			try {
				out.close();
			} catch (Throwable ignored) {
			}
		}

		// toByteArray still works after close, because closing a ByteArrayOutputStream has no
		// effect.
		return out.toByteArray();
	}

	public static byte[] decode(byte[] data) throws RuntimeException {

		ByteArrayInputStream in = new ByteArrayInputStream(data);
		ByteArrayOutputStream out = new ByteArrayOutputStream();

		try {
			decode(in, out);
		} catch (IOException ex) {
			// Malformed input makes Base64InputStream throw IOException, which surfaces here as a
			// RuntimeException. This covers characters outside the alphabet other than CR/LF, a
			// truncated four-character group, and data after padding.
			throw new RuntimeException("Unexpected I/O error", ex);
		} finally {
			try {
				in.close();
			} catch (Throwable ignored) {
			}
			try {
				out.close();
			} catch (Throwable ignored) {
			}
		}

		return out.toByteArray();
	}

	public static void encode(InputStream in, OutputStream out)
			throws IOException {
		encode(in, out, 0);
	}

	public static void encode(InputStream in, OutputStream out, int breakLines)
			throws IOException {

		Base64OutputStream b64Out = new Base64OutputStream(out, breakLines);

		copy(in, b64Out);

		// flushBlock, not close, emits the last padded group, so the caller's stream stays open.
		// Skipping it would drop up to two trailing bytes.
		b64Out.flushBlock();
	}

	public static void decode(InputStream in, OutputStream out)
			throws IOException {

		Base64InputStream b64In = new Base64InputStream(in);

		// Base64InputStream overrides only read(), so copy's bulk read pulls decoded bytes through
		// it one at a time.
		copy(b64In, out);
	}

	public static void encode(File fileIn, File fileOut, int breakLines)
			throws IOException {

		InputStream in = null;
		OutputStream out = null;

		try {

			in = new FileInputStream(fileIn);
			out = new FileOutputStream(fileOut);

			encode(in, out, breakLines);
		} finally {
			// The output is closed before the input, and close failures are swallowed, so an
			// exception from encode is the one that propagates.
			if (out != null) {
				try {
					out.close();
				} catch (Throwable ex) {
				}
			}
			if (in != null) {
				try {
					in.close();
				} catch (Throwable ex) {
				}
			}
		}
	}

	public static void encode(File fileIn, File fileOut) throws IOException {

		InputStream in = null;
		OutputStream out = null;
		try {

			in = new FileInputStream(fileIn);
			out = new FileOutputStream(fileOut);

			encode(in, out);
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (Throwable ex) {
				}
			}
			if (in != null) {
				try {
					in.close();
				} catch (Throwable ex) {
				}
			}
		}
	}

	public static void decode(File fileIn, File fileOut) throws IOException {

		InputStream in = null;
		OutputStream out = null;

		try {

			in = new FileInputStream(fileIn);
			out = new FileOutputStream(fileOut);

			decode(in, out);
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (Throwable ex) {
				}
			}
			if (in != null) {
				try {
					in.close();
				} catch (Throwable ex) {
				}
			}
		}
	}

	private static void copy(InputStream in, OutputStream out)
			throws IOException {

		byte[] buf = new byte[1024];
		int read;

		// Moves at most 1024 bytes per pass until the source reports end of stream, and closes
		// neither stream.
		while ((read = in.read(buf)) != -1) {
			out.write(buf, 0, read);
		}
	}
}
