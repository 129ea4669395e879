package app.json

import com.google.gson.Gson

/** Reads the app switcher's JSON; the switcher's view model is built with one. */
class JsonParser(val gson: Gson = Gson())
