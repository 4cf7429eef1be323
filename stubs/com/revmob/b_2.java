// Stand-in for the RevMob SDK (com.revmob), which can't be had here: the full-screen ad's
// callbacks as RevMobIntersitial names them.
package com.revmob;

public interface b_2 {
	/** Ad received. */
	void a();

	/** No ad: the error message. */
	void a(String errorMessage);

	/** Ad displayed. */
	void b();

	/** Ad dismissed. */
	void c();

	/** Ad clicked. */
	void d();
}
