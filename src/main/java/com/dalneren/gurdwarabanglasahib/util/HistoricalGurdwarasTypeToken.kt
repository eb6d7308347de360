/*
 * Gives Gson the full generic type List<Gurudwaras>, which a plain class literal would lose at
 * runtime.
 */
package com.dalneren.gurdwarabanglasahib.util

import com.dalneren.gurdwarabanglasahib.models.Gurudwaras

import com.google.gson.reflect.TypeToken

class HistoricalGurdwarasTypeToken : TypeToken<List<Gurudwaras>>()
