/*
 * Gives each Currency its own Holdings, created empty the first time that currency is requested
 * and returned thereafter.
 */
package org.zaldevio.core.economy.account;

import java.util.HashMap;
import java.util.Map;

import org.zaldevio.core.economy.Currency;
import org.zaldevio.core.economy.holdings.Holdings;

public class Account
{
	private final Map<Currency, Holdings> holdings = new HashMap<>();

	public Holdings getHoldings(Currency currency)
	{
		return holdings.computeIfAbsent(currency, c -> new Holdings());
	}
}
