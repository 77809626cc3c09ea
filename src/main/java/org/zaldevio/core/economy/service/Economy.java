/*
 * Keeps one Account per profile id, made on first lookup, so two profiles with equal ids share an
 * account.
 */
package org.zaldevio.core.economy.service;

import com.mojang.authlib.GameProfile;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.zaldevio.core.economy.account.Account;

public class Economy
{
	private final Map<UUID, Account> accounts = new HashMap<>();

	public Account getPlayerAccount(GameProfile profile)
	{
		return accounts.computeIfAbsent(profile.getId(), id -> new Account());
	}
}
