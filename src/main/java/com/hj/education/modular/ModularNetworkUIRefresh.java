/*
 * Callback for UI parts that redraw themselves when handed an integer network status.
 */
package com.hj.education.modular;

public interface ModularNetworkUIRefresh {
	public void updateUI(int status);
}
