/*
 * Holds one double balance starting at zero; deposit and withdraw apply amounts as given, without
 * checks.
 */
package org.zaldevio.core.economy.holdings;

public class Holdings
{
	private double balance;

	public double getBalance()
	{
		return balance;
	}

	public boolean hasEnough(double amount)
	{
		return balance >= amount;
	}

	public void deposit(double amount)
	{
		balance += amount;
	}

	public void withdraw(double amount)
	{
		balance -= amount;
	}
}
