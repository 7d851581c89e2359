package eu.dalravik.sniMobile.js;

import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.Script;

public class scripts_rssfeed extends NativeFunction implements Script
{
	private int _id;

	// Returns the slice of the encoded source that belongs to the function selected by _id.
	@Override
	public String getEncodedSource()
	{
		switch (_id)
		{
			case 1:
				{
					return
						""
					.substring(410, 4188);

				}
			case 2:
				{
					return
						""
					.substring(2446, 4183);

				}
			case 3:
				{
					return
						""
					.substring(3146, 3292);

				}
			case 4:
				{
					return
						""
					.substring(3884, 3933);

				}
			case 5:
				{
					return
						""
					.substring(4190, 5119);

				}
			case 6:
				{
					return
						""
					.substring(4756, 5099);

				}
			case 7:
				{
					return
						""
					.substring(5167, 5657);

				}
			case 8:
				{
					return
						""
					.substring(5795, 5854);

				}
		}
		return
			""
		.substring(0, 5935);

	}
}
