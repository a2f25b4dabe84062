/*
 * Answers GET requests on /showme with one line of text that reports whether container injection
 * filled the bean field, echoing the bean's string form when it did.
 */
package net.mivevia.jenny;

import java.io.IOException;

import javax.inject.Inject;
import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Servlet implementation class JennyServlet
 */
@WebServlet(
		description = "Jenny servlet",
		urlPatterns = { "/showme" })
public class JennyServlet extends HttpServlet {
	private static final long serialVersionUID = 1L;
       
    // Filled by the container after construction; it stays null when no injection runs.
    @Inject
    private DITestBean testBean;
    /**
     * @see HttpServlet#HttpServlet()
     */
    public JennyServlet() {
        super();
    }

	/**
	 * @see HttpServlet#doGet(HttpServletRequest request, HttpServletResponse response)
	 */
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		// A null field here means injection was not performed for this servlet instance.
		if(testBean == null)
		{
			response.getWriter().println("ERROR: DI failed in servlet");
		}
		else {
			response.getWriter().println("OK " + testBean.toString());
		}
	}
}
