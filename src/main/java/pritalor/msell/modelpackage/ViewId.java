/*
 * Hands out int ids from one shared atomic counter: the first getUniqueId call returns 1, then 2,
 * and so on, even under concurrent calls.
 */
package pritalor.msell.modelpackage;

import java.util.concurrent.atomic.AtomicInteger;

public class ViewId {
	private static ViewId INSTANCE = new ViewId();
	private AtomicInteger seq = new AtomicInteger(0);

	   
	   public int getUniqueId()
	   {
	     return seq.incrementAndGet();
	   }

	   
	   public static ViewId getInstance()
	   {
	     return INSTANCE;
	  }
}
