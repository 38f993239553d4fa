// Stand-in for Towny's exception for a resident, town or nation that is not there.
package com.palmergames.bukkit.towny.exceptions;

public class NotRegisteredException extends Exception {
	public NotRegisteredException(String message) {
		super(message);
	}
}
