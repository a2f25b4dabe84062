package net.mivevia.jenny;

import javax.ws.rs.ApplicationPath;
import javax.ws.rs.core.Application;

/*******************************************************************************
 * Activates JAX-RS: the resources are served under /api.
 ******************************************************************************/
@ApplicationPath("/api")
public class JennyApplication extends Application {
}
