/*
 * Owns one Currency for its lifetime; obtained through ServiceRegistry.get, every caller shares
 * that same instance.
 */
package org.zaldevio.core.economy.service;

import org.zaldevio.core.economy.Currency;

public class DefaultCurrencyService
{
	private final Currency defaultCurrency = new Currency();

	public Currency getDefaultCurrency()
	{
		return defaultCurrency;
	}
}
