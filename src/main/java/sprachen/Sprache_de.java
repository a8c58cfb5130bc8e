/*
 * Supplies the German interface texts, parser error messages and a few file paths as a
 * ListResourceBundle whose values are found by string key. Most keys start with a prefix naming
 * the part of the program that reads them, such as FuAnz_, Prog_, Parser_ or PolyDiv_, and a few
 * keys have no prefix. The JDK bundle machinery calls getContents once per instance, which returns
 * the static contents table, and afterwards answers lookups from the map it built. Sprachen
 * creates an instance of this class as its starting bundle, so holeSprachBundle returns these
 * values until setzeSprachBundle installs another bundle.
 */
package sprachen;

import java.util.ListResourceBundle;

/**
 * Diese Klasse enthält Strings für die deutsche Sprache.<br>
 *
 * Jedes Teilprogramm hat am Anfang Kurztitel zu den benötigten Strings.
 * Diese Kürzel enthalten folgende
 * Dinge: <ul> <li> Das erste Wort oder Kürzel bezeichnet das Programm (bzw. das
 * Teilprogramm, das es benötigt). </li> <li> Nachfolgende Worte beschreiben den
 * Inhalt/Hintergrund eines solchen Strings im Zusammenhang des entsprechenden
 * Programmes. </li> </ul>
 */
public class Sprache_de extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this the first time a value is requested and turns the rows into
     * its lookup map. Column 0 of each row is the key passed to getString or getObject, and column
     * 1 is the value returned. A key absent from the table makes those lookups throw
     * MissingResourceException. When a key occurs in more than one row, the value from the later
     * row is kept. Every row here holds two non-null strings, and the map-building step requires
     * that.
     */
    public Object[][] getContents()
    {
	// Returns the shared static array itself rather than a copy, so a change to any row would
	// reach every instance. Each bundle instance reads it only while building its lookup map, so a
	// change made after that point would not show up in that instance.
	return contents;
    }

    /**
     * Keys must match exactly, including case, umlauts and spaces. For example, "SpDial_Spieler "
     * ends with a space, so looking up "SpDial_Spieler" without the space finds nothing. Some
     * values are not labels but relative paths (StartBildschirm_Bild, InfoÜberProgramm_Bild,
     * BestList_highscorePfad) or a file extension (DateiFilter_DateiEndung). Editing those values
     * changes which file or extension is used. Long values are joined with + at compile time into
     * one string, and a "\n" inside a value starts a new line in the message.
     */
    static final Object[][] contents =
    {
	// FuAnz: FunktionsAnzeige
	{ "Ok Knopf"                                      , "Ok"                                                      },
	{ "Abbrechen Knopf"                               , "Abbrechen"                                               },
	{ "FuAnz_Funktionseingabe:"                       , "Funktionseingabe:"                                       },
	{ "FuAnz_Formvariable-Einstellung"                , "Formvariable-Einstellung"                                },
	{ "FuAnz_Zoom:"                                   , "Zoom:"                                                   },
	{ "FuAnz_F(x) zeichnen"                           , "F(x) zeichnen"                                           },
	{ "FuAnz_Zoom vergrößern"                         , "Zoom vergrößern"                                         },
	{ "FuAnz_Zoom verkleinern"                        , "Zoom verkleinern"                                        },
	{ "FuAnz_Zoom auf beiden Achsen gleich einstellen", "Zoom auf beiden Achsen gleich einstellen"               },
	{ "FuAnz_X-Achse strecken"                        , "X-Achse strecken"                                        },
	{ "FuAnz_X-Achse stauchen"                        , "X-Achse stauchen"                                        },
	{ "FuAnz_Y-Achse strecken"                        , "Y-Achse strecken"                                        },
	{ "FuAnz_Y-Achse stauchen"                        , "Y-Achse stauchen"                                        },
	{ "FuAnz_->0"                                     , "->0"                                                     },
	{ "FuAnz_diese FormVariable auf 0 (Null) setzen"  , "diese FormVariable auf 0 (Null) setzen"                  },
	{ "FuAnz_den Wertebereich dieses Scrollbalkens auf dieser Seite verringern",
	"den Wertebereich dieses Scrollbalkens auf dieser Seite verringern"   },
	{ "FuAnz_den Wertebereich dieses Scrollbalkens auf dieser Seite erweitern",
	"den Wertebereich dieses Scrollbalkens auf dieser Seite erweitern"    },
	{ "FuAnz_Die Funktionen konnten nicht gespeichert werden.", "Die Funktionen konnten nicht gespeichert werden."  },
	{ "FuAnz_Die Funktionen konnten nicht geladen werden.", "Die Funktionen konnten nicht geladen werden."          },

	// Prog
	{ "Prog_Datei"                                    , "Datei"                                                   },
	{ "Prog_Neu"                                      , "Neu"                                                     },
	{ "Prog_Graph"                                    , "Graph"                                                   },
	{ "Prog_Poly"                                     , "Polynom Division"                                        },
	{ "Prog_Eigener"                                  , "Eigener"                                                 },
	{ "Prog_Polynom"                                  , "Polynom"                                                 },
	{ "Prog_Sinus/Cosinus"                            , "Sinus/Cosinus"                                           },
	{ "Prog_E (Eulerische Zahl)"                      , "E (Eulerische Zahl)"                                     },
	{ "Prog_Spiel"                                    , "Spiel"                                                   },
	{ "Prog_PunkteTreffen"                            , "PunkteTreffen"                                           },
	{ "Prog_Pkt-Treffen"                              , "Pkt-Treffen"                                             },
	{ "Prog_GraphenRaten"                             , "GraphenRaten"                                            },
	{ "Prog_GraphRaten"                               , "GraphRaten"                                              },
	{ "Prog_Einfach"                                  , "Einfach"                                                 },
	{ "Prog_Mittel"                                   , "Mittel"                                                  },
	{ "Prog_Schwer"                                   , "Schwer"                                                  },
	{ "Prog_Speichern"                                , "Speichern"                                               },
	{ "Prog_Exportieren"                              , "Exportieren"                                             },
	{ "Prog_Laden"                                    , "Laden"                                                   },
	{ "Prog_Drucken"                                  , "Drucken"                                                 },
	{ "Prog_Schließen"                                , "Schließen"                                               },
	{ "Prog_Alle Schließen"                           , "Alle Schließen"                                          },
	{ "Prog_Alle anderen Schließen"                   , "Alle anderen Schließen"                                  },
	{ "Prog_Beenden"                                  , "Beenden"                                                 },
	{ "Prog_Optionen"                                 , "Optionen"                                                },
	{ "Prog_Einstellungen"                            , "Einstellungen"                                           },
	{ "Prog_Ansicht"                                  , "Ansicht"                                                 },
	{ "Prog_Hilfe"                                    , "Hilfe"                                                   },
	{ "Prog_Benutzer Hilfe"                           , "Benutzer Hilfe"                                          },
	{ "Prog_Über"                                     , "Über"                                                    },
	{ "Prog_Über..."                                  , "Über..."                                                 },
	{ "Prog_Soll das Programm wirklich beendet werden?",
	"Soll das Programm wirklich beendet werden?"                          },
	{ "Prog_TTTFunktionen Anzeige"                    , "Funktionen Anzeige"                                      },
	{ "Prog_TTTSpiel: Punkte Treffen"                 , "Spiel: Punkte Treffen"                                   },
	{ "Prog_TTTSpiel: Graphen Raten"                  , "Spiel: Graphen Raten"                                    },
	{ "Prog_TTTHilfe"                                 , "Hilfe"                                                    },
	{ "Prog_"                                         , ""                                                    },
	// FuPan
	{ "FuPan_Diese Funktion loeschen"                 , "Diese Funktion loeschen"                                 },
	{ "FuPan_Änderung übernehmen"                     , "Änderung übernehmen"                                     },
	{ "FuPan_Farbe dieser Funktion ändern"            , "Farbe dieser Funktion ändern"                            },
	{ "FuPan_Diese Funktion anzeigen"                 , "Diese Funktion anzeigen/ausblenden"                      },
	{ "FuPan_Farbauswahl"                             , "Farbauswahl"                                             },
	{ "StartBildschirm_Bild"                          , "grafik/bilder/StartBildschirm.jpg"                       },
	{ "InfoÜberProgramm_Bild"                          , "grafik/bilder/InfoUeberProgramm.jpg"                       },
	
	// Bestenliste
	{ "BestList_Die Bestenliste:"                     , "Die Bestenliste:"                                        },
	{ "BestList_Namen"                                , "Namen"                                                   },
	{ "BestList_Punkte"                               , "Punkte"                                                  },
	{ "BestList_OK"                                   , "OK"                                                      },
	{ "BestList_highscorePfad"                        , "daten/highscore.dat"                                        },

	
	// Punktetreffen
	{ "PuTreff_Namen"                                 , "Namen"                                                   },
	{ "PuTreff_Punkte"                                , "Punkte"                                                  },
	{ "PuTreff_Verhältnis"                            , "Verhältnis"                                              },
	{ "PuTreff_Spieler "                              , " Spieler "                                               },
	{ "PuTreff_Funktion zeichnen"                     , "Funktion zeichnen"                                       },
	{ "PuTreff_Neu"                                   , "Neu"                                                     },
	{ "PuTreff_Funktionseingabe:"                     , "Funktionseingabe:"                                       },
	{ "PuTreff_Ergebnisse:"                           , "Ergebnisse:"                                             },
	
	// SpieleDialog
	{ "SpDial_OK"                                     , "OK"                                                      },
	{ "SpDial_Abbrechen"                              , "Abbrechen"                                               },
	{ "SpDial_Spieler "                               , "Spieler "                                                },
	{ "SpDial_Anzahl und Namen der Spieler:"          , "Anzahl und Namen der Spieler:"                           },
	{ "SpDial_Anzahl Spieler: (max. 5)"               , "Anzahl Spieler: (max. 5)"                                },
	
	// DateiFilter
	{ "DateiFilter_Dateibeschreibung"                 , "(*.funk)"                                                },
	{ "DateiFilter_DateiEndung"                       , ".funk"                                                   },
	
	// Parser
	{ "Parser_Rechenzeichen"                          , "Es stehen zwei Rechenzeichen direkt hintereinander. Bitte Klammern "
			+ "setzen oder Zeichen einfügen!"                                                              },
	{ "Parser_Klammerpos"                             , "Die Position der Klammern stimmt nicht."                 },
	{ "Parser_Klammerzahl"                            , "Die Zahl der Klammern stimmt nicht."                     },
	{ "Parser_Op"                                     , "Dem Operator \""                                         },
	{ "Parser_Argument"                               , "\" fehlt das Argument."                                  },
	{ "Parser_RechenzeichenKlammer"                   , "Bitte Rechenzeichen nach der Klammer setzen oder so Klammern "
			+ "setzen, dass deutlich wird, welche Operation wann ausgef"
			+ "ührt werden soll!"                                                                          },
	{ "Parser_Klammer1"                               , "Klammern nur direkt nach \""                             },
	{ "Parser_Klammer2"                               , "\" oder Rechenzeichen vor die Klammer setzen."           },
	{ "Parser_Exponent"                               , "Der Exponent nach ^ fehlt. Bitte Klammern um den Exponenten setzen z.B. "
			+ "(-2x) oder eine Zahl oder Variable einfügen!"                                               },
	{ "Parser_Basis"                                  , "Basis nicht erkannt. Bitte Zahl oder Variable einfügen oder Klammern setzen!" },
	{ "Parser_RechNachKlammer"                        , "Bitte Rechenzeichen nach der Klammer setzen! Es ist nicht klar, "
			+ "wo der Exponent endet."                                                                     },
	{ "Parser_UnzZeichen"                             , "Unzulässiges Zeichen \""                                 },
	{ "Parser_UnzZeichen2"                            , "\". Bitte eine Zahl, pi, e, ° (für einen Winkel im Gradmaß) oder einen "
			+ "Parameter (in Großbuchstaben) eingeben!\nVielleicht fehlt auch ein Rechenzeichen."   },
	{ "Parser_Der Funktionsterm ist leer!"            , "Der Funktionsterm ist leer!"                             },
	
	
	// PolyDiv
	{ "PolyDiv_beschreibung0"                         , "Divisionsoptionen:"                                      },
	{ "PolyDiv_ganzausrechnen"                        , "Division ganz durchführen"                               },
	{ "PolyDiv_schrittfuerschritt"                    , "Division Schritt für Schritt"                            },
	{ "PolyDiv_beschreibung1"                         , "Generatoroptionen:"                                      },
	{ "PolyDiv_gemischt"                              , "Aufgaben mit Rest"                                          },
	{ "PolyDiv_ohnerest"                              , "Aufgaben ohne Rest"                                          },
	{ "PolyDiv_beschreibung2"                         , "Funktionen anzeigen:"                                    },
	{ "PolyDiv_zaehleranzeigen"                       , "Zähler anzeigen"                                    },
	{ "PolyDiv_nenneranzeigen"                        , "Nenner anzeigen"                                    },
	{ "PolyDiv_ergebnisanzeigen"                      , "Ergebnis anzeigen"                                    },
	{ "PolyDiv_zeichnen"                              , "Zeichnen"                                                },
	{ "PolyDiv_zurueck"                               , "Zurück"                                                  },
	{ "PolyDiv_ausrechnen"                            , "Ausrechnen"                                              },	
	{ "PolyDiv_aufgaben"                              , "Eine Aufgabe generieren"                                },	
	{ "PolyDiv_dividend"                              , "Der Polynom im Zähler ist nicht lesbar."                },
	{ "PolyDiv_divisor"                               , "Der Polynom im Nenner ist nicht lesbar."                },
	{ "PolyDiv_grad"                                  , "Der Nennergrad ist größer als der Zählergrad,\n"
											+ "deswegen ist eine Polynomdivision nicht möglich."                },	
											
	// Leere Einträge
	{ ""                                              , ""                                                        },
	{ ""                                              , ""                                                        },
	{ ""                                              , ""                                                        },
	{ ""                                              , ""                                                        },
	{ ""                                              , ""                                                        },
	{ ""                                              , ""                                                        },
	{ ""                                              , ""                                                        },
	{ ""                                              , ""                                                        }
    };
}
