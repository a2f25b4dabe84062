package net.mivevia.jenny;

import javax.inject.Inject;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

/*******************************************************************************
 * Demo JAX-RS resources.
 ******************************************************************************/
@Path("/test")
public class TestResource {

	@Inject
	DITestBean testBean;
	
	/*******************************************************************************
	 * Report whether the injected bean is available.
	 ******************************************************************************/
	@GET
	@Path("/random")
	@Produces(MediaType.TEXT_HTML)
	public String getRandom() {
		if(testBean == null)
		{
			return "<P>ERROR: <FONT COLOR=RED>Error! Dependency injected bean is null.</FONT></P>";
		}
		return "<P>OK - " + testBean.toString() + "</P>";

	}

	/*******************************************************************************
	 * Test path param.
	 ******************************************************************************/
	@GET
	@Path("/key/{id}")
	@Produces(MediaType.TEXT_HTML)
	public String getConfig(@PathParam("id") final String id) {

		// The id comes straight from the request path, so it is escaped before going into the
		// HTML.
		return "<P>OK id=" + escapeHtml(id) + "</P>";

	}

	/*******************************************************************************
	 * Escape text so it can be embedded in HTML output.
	 ******************************************************************************/
	private static String escapeHtml(final String text) {
		if(text == null)
		{
			// Null passes through; the caller's concatenation then prints it as null.
			return null;
		}
		// Ampersands must be replaced first; otherwise the entities added by later replacements
		// would be escaped again, turning "<" into "&amp;lt;".
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&#39;");
	}

}
