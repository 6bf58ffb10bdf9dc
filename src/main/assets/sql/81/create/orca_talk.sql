CREATE TABLE IF NOT EXISTS `OrcaTalk` (`tag` TEXT NOT NULL, `title` TEXT, `conversationTitle` TEXT, PRIMARY KEY(`tag`))
