// Stand-in for Titanium Mobile's TiBlob, written from its callers in this project: the bytes of
// an image (ImageView.toBlob) that an e-mail can attach; scripts read its `length`.
package org.appcelerator.titanium;

public class TiBlob
{
	private final byte[] bytes;

	public TiBlob(byte[] bytes)
	{
		this.bytes = bytes;
	}

	public byte[] getBytes()
	{
		return bytes;
	}

	public int getLength()
	{
		return bytes.length;
	}
}
