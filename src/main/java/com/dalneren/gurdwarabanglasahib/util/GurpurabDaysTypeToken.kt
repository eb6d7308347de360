/*
 * Gives Gson the full generic type List<GurpurabAndHistoricalDays>, which a plain class literal
 * would lose at runtime.
 */
package com.dalneren.gurdwarabanglasahib.util

import com.dalneren.gurdwarabanglasahib.models.GurpurabAndHistoricalDays

import com.google.gson.reflect.TypeToken

class GurpurabDaysTypeToken : TypeToken<List<GurpurabAndHistoricalDays>>()
