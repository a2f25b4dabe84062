package net.mivevia.jenny;

import java.util.Random;

import javax.enterprise.context.Dependent;

/*******************************************************************************
 * CDI bean that draws a random number when it is created.
 ******************************************************************************/
@Dependent
public class DITestBean {

	private final int random = new Random().nextInt();

	@Override
	public String toString() {
		return "DITestBean random=" + random;
	}

}
